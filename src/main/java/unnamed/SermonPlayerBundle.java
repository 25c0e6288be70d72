/*
 * Supplies notification content for a sermon being played: the sermon title, a subtitle, a launch
 * intent and the service's large icon. The arguments Bundle is built once in the constructor from
 * the sermon and from the player's playback state at that moment, and every content intent carries
 * those same extras.
 */
package unnamed;

import android.os.Bundle;

import com.lansavio.mobile.sermons.playback.SermonPlayerService;
import com.lansavio.repository.models.sermon.Sermon;

final public class SermonPlayerBundle implements PlayableItem {

    final public   Sermon                sermon;
    final public   SermonPlayerService   service;
    final public   Bundle                arguments;

    public SermonPlayerBundle(Sermon sermon, com.google.android.exoplayer2.Player sermonTransfer, SermonPlayerService service ) {

        this.sermon     = sermon;
        this.service    = service;

        SermonArgumentsBuilder sermonArguments = new SermonArgumentsBuilder( sermon, sermonTransfer.getPlaybackState() );
        this.arguments = sermonArguments.build();
    }


    @Override
    public CharSequence getCurrentContentTitle(com.google.android.exoplayer2.Player player) {
        return sermon.title;
    }

    @Override
    public CharSequence getCurrentContentText(com.google.android.exoplayer2.Player player) {
        // Uses the speaker's name whenever a speaker is set, even if that name is null; only a
        // missing speaker falls back to the series title.
        return sermon.speaker != null ? sermon.speaker.name : sermon.seriesTitle;
    }

    /** Tapping the notification brings the app back to the front with the sermon's arguments. */
    @Override
    public android.app.PendingIntent createCurrentContentIntent(com.google.android.exoplayer2.Player player) {
        android.content.Intent intent = service.getPackageManager().getLaunchIntentForPackage(service.getPackageName());
        if (intent == null) {
            return null;
        }
        intent.putExtras(arguments);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching pending intent and replaces
        // its extras with these.
        return android.app.PendingIntent.getActivity(service, 0, intent, android.app.PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /** The service's artwork for the sermon, once loaded; none before. */
    @Override
    public android.graphics.Bitmap getCurrentLargeIcon(com.google.android.exoplayer2.Player player,
            com.google.android.exoplayer2.ui.PlayerNotificationManager.BitmapCallback callback) {
        return service.getLargeIcon();
    }
}
