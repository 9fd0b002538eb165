/*
 * Holds one compile-time int constant used as a resource identifier.
 */
package app.resources.ids;

public final class PlayServicesErrorIds
{
	public static final int common_google_play_services_unknown_issue = 2131361796;
}
