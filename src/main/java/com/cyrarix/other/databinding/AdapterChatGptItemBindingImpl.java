/*
 * Keeps a chat row in step with one ChatMessage and its two observable fields. setModel,
 * invalidateAll and change callbacks from the observed content and loading fields each set a dirty
 * bit and request a rebind. executeBindings reads only the values whose bits are set, moves its
 * listeners onto the current fields and then sets visibility and text. isMe decides which side of
 * the row shows, loading swaps the left text for a progress bar, and content fills both text
 * views.
 */
package com.cyrarix.other.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrarix.other.BR;
import com.cyrarix.other.ui.chatgpt.model.ChatMessage;

public class AdapterChatGptItemBindingImpl extends AdapterChatGptItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final AppCompatTextView mboundView3;

  @NonNull
  private final AppCompatTextView mboundView7;

  /**
   * Bit 0x1 means content fired, 0x2 means loading fired, 0x4 means a new model was set and 0x8
   * means everything was invalidated. The field starts at -1, so all bits are set.
   */
  private long mDirtyFlags = -1L;

  public AdapterChatGptItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight tagged views fill binding slots 0 to 7, which the private constructor casts by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private AdapterChatGptItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Asks for two observable slots: slot 0 follows the model's content field and slot 1 its
    // loading field.
    super(bindingComponent, root, 2
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.ProgressBar) bindings[4]
        , (android.widget.FrameLayout) bindings[6]
        );
    this.iconLeft.setTag(null);
    this.iconRight.setTag(null);
    this.leftContainer.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
    this.mboundView7.setTag(null);
    this.progressLeft.setTag(null);
    this.rightContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x8 falls inside all three masks 0xc, 0xd and 0xe, so one invalidate refreshes every
      // view.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.model == variableId) {
      setModel((ChatMessage) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable ChatMessage Model) {
    this.mModel = Model;
    synchronized(this) {
      // Bit 0x4 also falls inside all three masks, because a new message can change isMe, content
      // and loading at once.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Routes a change by slot: 0 is content and 1 is loading. Returning true tells the base class
    // to schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeModelContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeModelLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  /**
   * Marks content dirty only when the field id is BR._all; ObservableField.set notifies with that
   * id. Any other id is ignored.
   */
  private boolean onChangeModelContent(androidx.databinding.ObservableField<java.lang.String> ModelContent, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Works like the content handler but for slot 1, setting bit 0x2.
   */
  private boolean onChangeModelLoading(androidx.databinding.ObservableField<java.lang.Boolean> ModelLoading, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes a snapshot of the flags and clears them in the lock, so a change made during this
      // pass sets fresh bits for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean modelIsMe = false;
    com.cyrarix.other.ui.chatgpt.model.ChatMessage model = mModel;
    int modelIsMeViewVISIBLEViewGONE = 0;
    int modelIsMeViewGONEViewVISIBLE = 0;
    java.lang.Boolean modelLoadingGet = null;
    boolean androidXDatabindingViewDataBindingSafeUnboxModelLoadingGet = false;
    androidx.databinding.ObservableField<java.lang.Boolean> modelLoading = null;
    java.lang.String modelContentGet = null;
    int androidXDatabindingViewDataBindingSafeUnboxModelLoadingViewGONEViewVISIBLE = 0;
    int androidXDatabindingViewDataBindingSafeUnboxModelLoadingViewVISIBLEViewGONE = 0;
    androidx.databinding.ObservableField<java.lang.String> modelContent = null;

    // 0xf catches any bit. Each inner block checks its own mask, so a content-only change (0x1)
    // skips the isMe and loading reads.
    if ((dirtyFlags & 0xfL) != 0) {


        // isMe depends only on the model object, so only bit 0x4 or 0x8 reads it again. With isMe
        // true the right side is VISIBLE and the left side is GONE. A null model leaves isMe false
        // and shows the left side.
        if ((dirtyFlags & 0xcL) != 0) {
          if (model != null) {
            // read model.isMe()
            modelIsMe = model.isMe();
          }
          if (modelIsMe) {
                  dirtyFlags |= 0x80L;
                  dirtyFlags |= 0x200L;
          }
          else {
                  dirtyFlags |= 0x40L;
                  dirtyFlags |= 0x100L;
          }

          // read model.isMe() ? View.VISIBLE : View.GONE
          modelIsMeViewVISIBLEViewGONE = ((modelIsMe) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
          // read model.isMe() ? View.GONE : View.VISIBLE
          modelIsMeViewGONEViewVISIBLE = ((modelIsMe) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }


        if ((dirtyFlags & 0xdL) != 0) {


                if (model != null) {
                  // read model.content
                  modelContent = model.getContent();
                }
                // Moves slot 0's listener to the current content field and drops the old model's
                // field. When the value is null it only unregisters.
                updateRegistration(0, modelContent);
                if (modelContent != null) {
                  // read model.content.get()
                  modelContentGet = modelContent.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {


                if (model != null) {
                  // read model.loading
                  modelLoading = model.getLoading();
                }
                // Re-registers slot 1 in the same way, so that only the current message's loading
                // field can trigger rebinds.
                updateRegistration(1, modelLoading);


                if (modelLoading != null) {
                  // read model.loading.get()
                  modelLoadingGet = modelLoading.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.loading.get())
                androidXDatabindingViewDataBindingSafeUnboxModelLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(modelLoadingGet);
                // safeUnbox has turned a null Boolean into false. So true means the progress bar
                // is VISIBLE and text view 3 is GONE, and false or a missing field reverses that.
                if(androidXDatabindingViewDataBindingSafeUnboxModelLoadingGet) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.loading.get()) ? View.GONE : View.VISIBLE
                androidXDatabindingViewDataBindingSafeUnboxModelLoadingViewGONEViewVISIBLE = ((androidXDatabindingViewDataBindingSafeUnboxModelLoadingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.loading.get()) ? View.VISIBLE : View.GONE
                androidXDatabindingViewDataBindingSafeUnboxModelLoadingViewVISIBLEViewGONE = ((androidXDatabindingViewDataBindingSafeUnboxModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {

      // The left icon and container show for messages that are not isMe, and the right pair shows
      // for isMe messages.
      this.iconLeft.setVisibility(modelIsMeViewGONEViewVISIBLE);
      this.iconRight.setVisibility(modelIsMeViewVISIBLEViewGONE);
      this.leftContainer.setVisibility(modelIsMeViewGONEViewVISIBLE);
      this.rightContainer.setVisibility(modelIsMeViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xeL) != 0) {

      // Runs when loading or the model changed. Only the left text gives way to the spinner; the
      // right-side text stays as it is.
      this.mboundView3.setVisibility(androidXDatabindingViewDataBindingSafeUnboxModelLoadingViewGONEViewVISIBLE);
      this.progressLeft.setVisibility(androidXDatabindingViewDataBindingSafeUnboxModelLoadingViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      // Writes the content to both text views, 3 on the left and 7 on the right; which one is
      // visible depends on isMe.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelContentGet);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, modelContentGet);
    }
  }
}
