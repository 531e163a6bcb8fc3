/*
 * Drives one text view from a TopicModel whose four properties are ObservableFields: selection
 * state, text color, background color and text. setModel marks the model dirty and schedules a
 * rebind. executeBindings then reads the needed fields, registers a listener on each under local
 * ids 0 to 3, and applies them through helper functions. When one of those fields later changes,
 * onFieldChange maps its local id to a dirty bit, and the next pass re-reads and reapplies just
 * that property. The dirty flags, guarded by the instance lock, are the only state shared between
 * these paths.
 */
package com.cyrarix.other.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrarix.other.BR;

/**
 * Dirty bits: 0x1 model.bgColor fired, 0x2 model.textColor fired, 0x4 model.text fired, 0x8
 * model.isSelected fired, 0x10 the model replaced and 0x20 a full invalidation. Each field has
 * its own mask with 0x30, so a field firing rebinds only the setter that reads it.
 */
public class AdapterTopicItemBindingImpl extends AdapterTopicItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView1;

  /**
   * Starts with all bits set; invalidateAll in the constructor replaces it with 0x20, so the first
   * pass rebinds everything.
   */
  private long mDirtyFlags = -1L;

  public AdapterTopicItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots from mapBindings: 0 is the root layout and 1 is the text view that every property
    // is bound to.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private AdapterTopicItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Four observable slots, one per model field, matching the local ids used by
    // updateRegistration and onFieldChange.
    super(bindingComponent, root, 4
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x20L;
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
      setModel((com.cyrarix.other.ui.discord.model.TopicModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.cyrarix.other.ui.discord.model.TopicModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // Setting the model does not itself move the field listeners; they move to the new model's
      // fields during the next executeBindings.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // A local id outside 0 to 3 is ignored and reported as no change.
    switch (localFieldId) {
      case 0 :
        return onChangeModelBgColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
      case 1 :
        return onChangeModelTextColor((androidx.databinding.ObservableField<android.content.res.ColorStateList>) object, fieldId);
      case 2 :
        return onChangeModelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeModelIsSelected((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelBgColor(androidx.databinding.ObservableField<java.lang.Integer> ModelBgColor, int fieldId) {
    // Only a whole-field notification counts, which is what ObservableField.set sends; returning
    // true tells the base class a rebind is needed.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelTextColor(androidx.databinding.ObservableField<android.content.res.ColorStateList> ModelTextColor, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelText(androidx.databinding.ObservableField<java.lang.String> ModelText, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelIsSelected(androidx.databinding.ObservableField<java.lang.Boolean> ModelIsSelected, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Read and cleared together under the lock, so a field change that arrives mid-pass sets new
      // bits for the following pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableField<java.lang.Integer> modelBgColor = null;
    java.lang.Integer modelBgColorGet = null;
    int androidxDatabindingViewDataBindingSafeUnboxModelBgColorGet = 0;
    androidx.databinding.ObservableField<android.content.res.ColorStateList> modelTextColor = null;
    android.content.res.ColorStateList modelTextColorGet = null;
    androidx.databinding.ObservableField<java.lang.String> modelText = null;
    java.lang.String modelTextGet = null;
    androidx.databinding.ObservableField<java.lang.Boolean> modelIsSelected = null;
    java.lang.Boolean modelIsSelectedGet = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxModelIsSelectedGet = false;
    com.cyrarix.other.ui.discord.model.TopicModel model = mModel;

    // 0x3f is the union of all six bits. For example, when the text fires the flags are 0x4, so
    // only the 0x34 branch below passes and only setText runs; a new model (0x10) passes all four
    // branches.
    if ((dirtyFlags & 0x3fL) != 0) {


      if ((dirtyFlags & 0x31L) != 0) {

          if (model != null) {
            // read model.bgColor
            modelBgColor = model.getBgColor();
          }
          // Called even with a null field, so a listener left on the old model's field is dropped
          // when the model changes.
          updateRegistration(0, modelBgColor);


          if (modelBgColor != null) {
            // read model.bgColor.get()
            modelBgColorGet = modelBgColor.get();
          }


          // read androidx.databinding.ViewDataBinding.safeUnbox(model.bgColor.get())
          androidxDatabindingViewDataBindingSafeUnboxModelBgColorGet = androidx.databinding.ViewDataBinding.safeUnbox(modelBgColorGet);
      }
      if ((dirtyFlags & 0x32L) != 0) {

          if (model != null) {
            // read model.textColor
            modelTextColor = model.getTextColor();
          }
          updateRegistration(1, modelTextColor);


          if (modelTextColor != null) {
            // read model.textColor.get()
            modelTextColorGet = modelTextColor.get();
          }
      }
      if ((dirtyFlags & 0x34L) != 0) {

          if (model != null) {
            // read model.text
            modelText = model.getText();
          }
          updateRegistration(2, modelText);


          if (modelText != null) {
            // read model.text.get()
            modelTextGet = modelText.get();
          }
      }
      if ((dirtyFlags & 0x38L) != 0) {

          if (model != null) {
            // read model.isSelected
            modelIsSelected = model.isSelected();
          }
          updateRegistration(3, modelIsSelected);


          if (modelIsSelected != null) {
            // read model.isSelected.get()
            modelIsSelectedGet = modelIsSelected.get();
          }


          // read androidx.databinding.ViewDataBinding.safeUnbox(model.isSelected.get())
          androidxDatabindingViewDataBindingSafeUnboxModelIsSelectedGet = androidx.databinding.ViewDataBinding.safeUnbox(modelIsSelectedGet);
      }
    }
    // batch finished
    if ((dirtyFlags & 0x38L) != 0) {

      com.cyrarix.other.ui.discord.BindAdapterKt.bindSetSelect(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxModelIsSelectedGet);
    }
    if ((dirtyFlags & 0x32L) != 0) {

      com.cyrarix.other.ui.discord.BindAdapterKt.bindTextColor(this.mboundView1, modelTextColorGet);
    }
    if ((dirtyFlags & 0x31L) != 0) {

      com.cyrarix.other.ui.discord.BindAdapterKt.bindColor(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxModelBgColorGet);
    }
    if ((dirtyFlags & 0x34L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelTextGet);
    }
  }
  /* flag mapping
    flag 0 (0x1L): model.bgColor
    flag 1 (0x2L): model.textColor
    flag 2 (0x4L): model.text
    flag 3 (0x8L): model.isSelected
    flag 4 (0x10L): model
    flag 5 (0x20L): null
  flag mapping end*/
}
