/*
 * A fragment that shows a VideoPlayer view and drives the SimpleExoPlayer held by a
 * VideoPlayerViewModel, which lives in the fragment's own ViewModelStore. setVideo loads a Video
 * into that player only when it differs from the stored one, then copies the Video's flags onto
 * the view if the view exists. onViewCreated applies the same flags and wires the fullscreen,
 * speed and volume callbacks. onPause and onViewCreated pass viewModel.playWhenReady between them
 * to pause and later resume playback. That handoff is skipped while isFullscreen is true, and the
 * fullscreen activity receives the player through its static currentPlayer field.
 */
package com.lansavio.mobile.infrastructure.media.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.lansavio.mobile.R;
import com.google.android.exoplayer2.ui.a;

import java.util.Objects;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function1;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import unnamed.LiveDataObserver;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.ViewModelProvider;
import unnamed.ValueObserverAdapter;
import unnamed.VideoPlayerViewModel;
import kotlin.Unit;

public final class VideoPlayerFragment extends Fragment {
    /**
     * Resolved on the first getViewModel call, using the factory and the owner chain built in the
     * constructor.
     */
    public final Lazy viewModel;

    /**
     * A copy of viewModel.video made by setVideo. When it is null, every flag is read as false.
     */
    public Video video;

    /**
     * Null before onViewCreated and after onDestroyView, so every use checks for null first.
     */
    public VideoPlayer videoPlayer;

    public VideoPlayerFragment(ViewModelProvider.Factory factory) {
        super(R.layout.fragment_video_player);
        Intrinsics.checkNotNullParameter(factory, "factory");

        ViewModelFactoryListener listener = new ViewModelFactoryListener(factory);
        OwnerFragmentListener ownerProducer = new OwnerFragmentListener(this);
        // Wraps the owner producer so the view model is stored in this fragment's ViewModelStore.
        Function0 ownerProducer2 = new ViewModelStoreListener(ownerProducer);
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VideoPlayerViewModel.class), ownerProducer2, listener);
    }

    @Override
    public void onDestroyView() {
        a playerView = this.videoPlayer;
        if (playerView != null) {
            playerView.h(null);
        }
        // Cleared so that later setVideo and setPlaybackActive calls skip the view.
        this.videoPlayer = null;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        VideoPlayerViewModel viewModel = getViewModel();
        // Keeps playing while the full screen activity has the player.
        if (!Intrinsics.areEqual(viewModel.isFullscreen.getValue(), Boolean.TRUE)) {
            // The current flag must be saved before it is set to false; otherwise onViewCreated
            // would restore false.
            viewModel.playWhenReady = viewModel.player.getPlayWhenReady();
            viewModel.player.setPlayWhenReady(false);
        }
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Activity activity = getActivity();
        if (activity != null) {
            // 3 is AudioManager.STREAM_MUSIC, so the hardware volume keys adjust media volume
            // while this activity is in front.
            activity.setVolumeControlStream(3);
        }
        VideoPlayer videoPlayer = (VideoPlayer) view.findViewById(R.id.video_player);

        // Hands the player over to the full screen activity.
        final class FullscreenClickListener extends Lambda implements Function0 {
            FullscreenClickListener() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Set before startActivity, so the onPause that follows the launch sees TRUE and
                // leaves playback running.
                getViewModel().isFullscreen.setValue(Boolean.TRUE);
                Context context = videoPlayer.getContext();
                SimpleExoPlayer player = getViewModel().player;
                // The player is stored in the activity's static field before the activity is
                // launched.
                FullscreenVideoActivity.currentPlayer = (unnamed.Player) player;
                context.startActivity(new Intent(context, FullscreenVideoActivity.class));
                return Unit.INSTANCE;
            }
        }

        final class PlaybackSpeedListener extends Lambda implements Function1 {
            PlaybackSpeedListener() {
                super(1);
            }

            @Override
            public Object invoke(Object speed) {
                float floatValue = ((Number) speed).floatValue();
                SimpleExoPlayer player = getViewModel().player;
                // Speed changes while pitch stays at 1.0. For example, choosing 1.5 plays at one
                // and a half times normal speed with unchanged pitch.
                PlaybackParameters playbackRate = new PlaybackParameters(floatValue, 1.0F);
                player.setPlaybackParameters(playbackRate);
                return Unit.INSTANCE;
            }
        }

        // Toggles between muted and full volume.
        final class VolumeToggleListener extends Lambda implements Function0 {
            VolumeToggleListener() {
                super(0);
            }

            @Override
            public Object invoke() {
                VideoPlayerViewModel viewModel = getViewModel();
                // A null value counts as not muted. For example, null or false becomes muted with
                // volume 0, and true becomes unmuted with volume 1.0.
                boolean muted = Intrinsics.areEqual(viewModel.volumeMute.getValue(), Boolean.TRUE);
                viewModel.volumeMute.setValue(!muted);
                viewModel.player.setVolume(muted ? 1.0F : 0.0F);
                return Unit.INSTANCE;
            }
        }

        videoPlayer.fullscreenListener = new FullscreenClickListener();
        videoPlayer.playbackSpeedListener = new PlaybackSpeedListener();
        videoPlayer.volumeListener = new VolumeToggleListener();
        Video video = this.video;
        // Each flag falls back to false when no Video has been set yet.
        videoPlayer.setPlaybackSpeedGone(video != null && video.isPlaybackSpeedGone);
        Video video2 = this.video;
        videoPlayer.setCompactMode(video2 != null && video2.isCompactView);
        Video video3 = this.video;
        videoPlayer.setVolumeGone(video3 != null && video3.isVolumeGone);
        Video video4 = this.video;
        videoPlayer.setRoundedCorners(video4 != null && video4.hasRoundedCorners);
        this.videoPlayer = videoPlayer;
        getViewModel().isFullscreen.observe(getViewLifecycleOwner(), new ValueObserverAdapter(this));
        getViewModel().volumeMute.observe(getViewLifecycleOwner(), new LiveDataObserver(this));
        VideoPlayerViewModel viewModel = getViewModel();
        // This only turns playback on. If the player is already set to play, it is left as it is.
        // For example, if onPause saved true, playback resumes here.
        if (!viewModel.player.getPlayWhenReady()) {
            viewModel.player.setPlayWhenReady(viewModel.playWhenReady);
        }
    }

    public final VideoPlayerViewModel getViewModel() {
        return (VideoPlayerViewModel) this.viewModel.getValue();
    }

    /**
     * Passes the active state to the player view. Nothing happens when no view exists.
     */
    public final void setPlaybackActive(boolean active) {
        a playerView = this.videoPlayer;
        if (playerView != null) {
            playerView.setF_3(active);
        }
        if (active) {
            a playerView2 = this.videoPlayer;
            if (playerView2 != null) {
                playerView2.j();
            }
        } else {
            a playerView3 = this.videoPlayer;
            if (playerView3 != null) {
                playerView3.d();
            }
        }
    }

    public final void setVideo(Video video) {
        VideoPlayerViewModel viewModel = getViewModel();
        // Uses Video.equals, so an equal Video skips re-preparing the player, but its flags are
        // still applied below.
        if (!Intrinsics.areEqual(video, viewModel.video)) {
            if (video != null) {
                Uri uriParse = Uri.parse(video.source);
                Intrinsics.checkNotNullExpressionValue(uriParse, "parse(this)");
                MediaItem mediaItem = new MediaItem.Builder().setUri(uriParse).build();
                DataSource.Factory dataSourceFactory = viewModel.dataSourceFactory;
                // The factory's defaults: the default DRM session manager provider, the default
                // load error policy and a 1 MiB continue-loading interval.
                ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, new DefaultExtractorsFactory()).createMediaSource(mediaItem);
                viewModel.player.setMediaSource(mediaSource);
                viewModel.player.prepare();
                viewModel.player.setPlayWhenReady(video.autoPlay);
                // Autoplay starts muted only when the volume button is shown. For example, with
                // autoPlay true and isVolumeGone true, playback starts at volume 1.0.
                boolean z = video.autoPlay && !video.isVolumeGone;
                viewModel.volumeMute.setValue(z);
                viewModel.player.setVolume(z ? 0.0f : 1.0f);
            } else {
                // A null video stops the player.
                viewModel.player.stop(false);
            }
            // Stored even when null, so a repeated null call counts as equal and is skipped.
            viewModel.video = video;
        }
        Video video2 = viewModel.video;
        this.video = video2;
        // When the view does not exist yet, onViewCreated applies these flags later from
        // this.video.
        VideoPlayer currentPlayer = this.videoPlayer;
        if (currentPlayer != null) {
            currentPlayer.setCompactMode(video2 != null && video2.isCompactView);
            Video video3 = this.video;
            currentPlayer.setVolumeGone(video3 != null && video3.isVolumeGone);
            Video video4 = this.video;
            currentPlayer.setRoundedCorners(video4 != null && video4.hasRoundedCorners);
            Video video5 = this.video;
            currentPlayer.setPlaybackSpeedGone(video5 != null && video5.isPlaybackSpeedGone);
        }
    }
}
