package unnamed;

import android.os.Bundle;

import com.lansavio.mobile.sermons.playback.SermonPlayerService;
import com.lansavio.repository.models.sermon.Sermon;

/**
 * Arguments are built once, in the constructor, from the transfer's state at that moment.
 * sermonTransfer is not kept, so later state changes are not reflected here.
 */
final public class SermonPlayerBundle implements PlayableItem {

    final public   Sermon                sermon;
    final public   SermonPlayerService   service;
    final public   Bundle                arguments;

    public SermonPlayerBundle(Sermon sermon, PlaybackSession2 sermonTransfer, SermonPlayerService service ) {

        this.sermon     = sermon;
        this.service    = service;

        SermonArgumentsBuilder sermonArguments = new SermonArgumentsBuilder( sermon, sermonTransfer.currentState() );
        this.arguments = sermonArguments.build();
    }

}
