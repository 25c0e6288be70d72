/*
 * Observer callbacks for the post editor fragment, chosen by kind at construction. Kind 0 inserts
 * a mention trigger into the body and opens the keyboard. Kind 1 shows or hides the mention
 * suggestion popup, kind 2 applies a loaded draft and replaces the composer's mentions, and kind 3
 * relabels the popup. Any other kind syncs the video preview, progress, retry and play views to
 * the staged video's upload state and then resets the posting flag. Each fragment view or helper
 * is null-checked, so a callback that arrives while one is absent leaves that one untouched.
 */
package unnamed;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.lansavio.mobile.R;
import com.lansavio.mobile.infrastructure.media.video.Video;
import com.lansavio.mobile.infrastructure.media.video.VideoPlayerFragment;
import com.lansavio.mobile.infrastructure.mention.MentionComposer;
import com.lansavio.mobile.infrastructure.mention.MentionLabelKind;
import com.lansavio.mobile.infrastructure.mention.MentionSuggestionPopup;
import com.lansavio.mobile.infrastructure.usage.UsageEvent;
import com.lansavio.mobile.infrastructure.view.ViewUtilitiesKt;
import com.lansavio.mobile.posts.composer.PostEditorFragment;
import com.google.android.material.chip.Chip;

import java.util.Collection;

public final class PostEditorObserver2 implements ResultCallback2 {
    public final int kind;
    public final PostEditorFragment fragment;

    @Override
    public final void onResult(Object object0) {
        switch(this.kind) {
            case 0: {
                PostEditorFragment this$0 = this.fragment;
                Boolean shouldInsert = (Boolean)object0;
                // On true, draft saving is set to false before the body text is edited.
                if(shouldInsert) {
                    this$0.getViewModel().getDraftSaving().setValue(Boolean.FALSE);
                    EditText editText = this$0.bodyInput;
                    if(editText != null) {
                        int textCursor = editText.getSelectionStart();
                        // Adds a leading space when the character before the cursor is not
                        // whitespace, so the @ starts a new word. With the cursor right after "hi"
                        // it inserts " @", and at position 0 or after a space it inserts only "@".
                        if(textCursor != 0 && !Character.isWhitespace(editText.getText().charAt(textCursor - 1))) {
                            Editable text = editText.getText();
                            if(text != null) {
                                text.insert(textCursor, " @");
                            }
                        }
                        else {
                            Editable text = editText.getText();
                            if(text != null) {
                                text.insert(textCursor, "@");
                            }
                        }

                        // Focuses the field and asks the window insets controller to show the soft
                        // keyboard for typing the mention.
                        editText.requestFocus();
                        WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(editText);
                        if(controller != null) {
                            controller.show(WindowInsetsCompat.Type.ime());
                        }
                    }
                }
                return;
            }
            case 1: {
                PostEditorFragment this$0 = this.fragment;
                Boolean isVisible = (Boolean)object0;
                if(isVisible) {
                    MentionSuggestionPopup mentionSuggestionPopup = this$0.mentionSuggestionPopup;
                    if(mentionSuggestionPopup != null) {
                        // Records a usage event each time the picker is shown, then anchors the
                        // popup below the input field and updates its position.
                        UsageReporter usageReporter = mentionSuggestionPopup.usageReporter;
                        UsageEvent event = UsageEvent.POST_COMPOSER_SHOW_POST_MENTION_PICKER;
                        usageReporter.track(event);
                        mentionSuggestionPopup.popupWindow.showAsDropDown(mentionSuggestionPopup.inputField);
                        mentionSuggestionPopup.updatePosition();
                    }
                }
                else {
                    MentionSuggestionPopup mentionSuggestionPopup1 = this$0.mentionSuggestionPopup;
                    if(mentionSuggestionPopup1 != null) {
                        mentionSuggestionPopup1.popupWindow.dismiss();
                    }
                }
                return;
            }
            case 2: {
                PostEditorFragment this$0 = this.fragment;
                DraftPost draftPost = (DraftPost)object0;
                // The draft is applied first. Mentions are replaced only when the draft has some,
                // so a null or empty list keeps the composer's current mentions.
                this$0.applyDraft(draftPost);
                Collection collection = draftPost.mentions;
                if(!(collection == null || collection.isEmpty())) {
                    MentionComposer mentionComposer0 = this$0.mentionComposer;
                    if(mentionComposer0 != null) {
                        // Clearing before adding keeps old mentions from mixing with the draft's.
                        mentionComposer0.clearMentions();
                    }

                    MentionComposer mentionComposer1 = this$0.mentionComposer;
                    if(mentionComposer1 != null) {
                        mentionComposer1.addMentions(collection);
                    }
                }
                return;
            }
            case 3: {
                PostEditorFragment this$0 = this.fragment;
                MentionLabelKind labelKind = (MentionLabelKind)object0;
                MentionSuggestionPopup mentionSuggestionPopup2 = this$0.mentionSuggestionPopup;
                if(mentionSuggestionPopup2 != null) {
                    mentionSuggestionPopup2.updateLabel(labelKind);
                }
                return;
            }
            default: {
                PostEditorFragment this$0 = this.fragment;
                // A null value means no staged video: the container is hidden and the player is
                // given a null video.
                StagedAssetState video = (StagedAssetState)object0;
                View videoPlaceholderContainer = this$0.getVideoContainer();
                if(videoPlaceholderContainer != null) {
                    // 8 and 0 are View.GONE and View.VISIBLE.
                    videoPlaceholderContainer.setVisibility((video == null ? 8 : 0));
                }

                VideoPlayerFragment videoPlayerFragment = this$0.getVideoPlayerFragment();
                // Stays null when there is no video or its media is null. A null state counts as
                // neither MediaResult nor ErrorResult in the checks below, so progress, label,
                // overlay and play icon show and playback stays inactive.
                SealedBase uploadState2 = null;
                if(videoPlayerFragment != null) {
                    videoPlayerFragment.setVideo(video != null ? new Video(video.getMedia().getKey(), false, true, false, true, false) : null);
                }

                if(video != null) {
                    StagedMedia media = (StagedMedia)video.getMedia();
                    if(media != null) {
                        uploadState2 = media.result;
                    }
                }

                View uploadProgressBar = this$0.getVideoProgress();
                if(uploadProgressBar != null) {
                    // The progress bar and its label show unless the state is a MediaResult or an
                    // ErrorResult, and the retry chip shows only for an ErrorResult.
                    uploadProgressBar.setVisibility((uploadState2 instanceof MediaResult || uploadState2 instanceof ErrorResult ? 8 : 0));
                }

                View retryButton = this$0.getVideoRetryChip();
                if(retryButton != null) {
                    retryButton.setVisibility((!(uploadState2 instanceof ErrorResult) ? 8 : 0));
                }

                View uploadProgressLabel = this$0.getVideoProgressLabel();
                if(uploadProgressLabel != null) {
                    uploadProgressLabel.setVisibility((uploadState2 instanceof MediaResult || uploadState2 instanceof ErrorResult ? 8 : 0));
                }

                View videoOverlayUploading = this$0.getVideoUploadingBackground();
                if(videoOverlayUploading != null) {
                    // The uploading overlay and the play icon stay visible, and playback stays
                    // inactive, until the state is a MediaResult.
                    videoOverlayUploading.setVisibility((uploadState2 instanceof MediaResult ? 8 : 0));
                }

                VideoPlayerFragment videoFragment = this$0.getVideoPlayerFragment();
                if(videoFragment != null) {
                    videoFragment.setPlaybackActive(uploadState2 instanceof MediaResult);
                }

                View playButton = this$0.getVideoIcon();
                if(playButton != null) {
                    playButton.setVisibility((!(uploadState2 instanceof MediaResult) ? 0 : 8));
                }

                if(uploadState2 instanceof UploadingMediaRequest) {
                    ProgressBar videoProgress = this$0.getVideoProgress();
                    if(videoProgress != null) {
                        videoProgress.setIndeterminate(false);
                    }

                    ProgressBar videoProgress1 = this$0.getVideoProgress();
                    if(videoProgress1 != null) {
                        // A progress of 0.425 becomes 42, because the product is truncated by the
                        // int cast.
                        videoProgress1.setProgress((int)(((UploadingMediaRequest)uploadState2).getProgress() * 100));
                    }

                    TextView videoProgressLabel = this$0.getVideoProgressLabel();
                    if(videoProgressLabel != null) {
                        videoProgressLabel.setText(this$0.getString(R.string.label_media_uploading));
                    }
                }
                else if(uploadState2 instanceof IncompleteMediaRequest) {
                    // An incomplete request keeps the bar's current mode and only sets the
                    // uploading label.
                    TextView videoProgressLabel1 = this$0.getVideoProgressLabel();
                    if(videoProgressLabel1 != null) {
                        videoProgressLabel1.setText(this$0.getString(R.string.label_media_uploading));
                    }
                }
                else if(uploadState2 instanceof MissingMediaRequest) {
                    // A missing request switches the bar to indeterminate and shows the processing
                    // label.
                    ProgressBar videoProgress2 = this$0.getVideoProgress();
                    if(videoProgress2 != null) {
                        videoProgress2.setIndeterminate(true);
                    }

                    TextView videoProgressLabel2 = this$0.getVideoProgressLabel();
                    if(videoProgressLabel2 != null) {
                        videoProgressLabel2.setText(this$0.getString(R.string.label_media_processing));
                    }
                }

                // Runs after every video update, so the posting flag is recomputed each time the
                // upload state changes.
                this$0.getViewModel().isPosting().setValue(this$0.isPostingEnabled());
                return;
            }
        }
    }

    public PostEditorObserver2(PostEditorFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
