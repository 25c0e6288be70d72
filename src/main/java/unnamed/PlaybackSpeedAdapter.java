/*
 * Lists every PlaybackSpeed constant in a spinner, both in its closed row and in its drop-down.
 * ArrayAdapter inflates and recycles the platform's simple spinner rows. Each row's text is then
 * replaced with the speed's label instead of ArrayAdapter's default toString text.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lansavio.mobile.infrastructure.media.video.playbackspeed.PlaybackSpeed;

/** The playback speeds, in PlaybackSpeed's order, shown by their labels in the speed spinner. */
public final class PlaybackSpeedAdapter extends ArrayAdapter<PlaybackSpeed> {
    public PlaybackSpeedAdapter(Context context) {
        super(context, android.R.layout.simple_spinner_item, PlaybackSpeed.values());
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return label(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return label(super.getDropDownView(position, convertView, parent), position);
    }

    private View label(View view, int position) {
        PlaybackSpeed speed = getItem(position);
        // A row that is not a TextView, or a position with no item, is returned just as
        // ArrayAdapter built it.
        if (view instanceof TextView && speed != null) {
            ((TextView) view).setText(speed.label);
        }
        return view;
    }
}
