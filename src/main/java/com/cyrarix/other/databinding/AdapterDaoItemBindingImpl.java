/*
 * Drives the selectable item row's single text view from a DaoModel. The model's isSelected field
 * is observed through slot 0, so toggling it sets only bit 0x1 and the next pass re-applies the
 * selection alone. setModel or invalidateAll also refresh the text, text color and background
 * color. Dirty bits are read and cleared under a lock on this object before any view changes.
 */
package com.cyrarix.other.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrarix.other.BR;
import com.cyrarix.other.ui.discord.model.DaoModel;

public class AdapterDaoItemBindingImpl extends AdapterDaoItemBinding {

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
  private final TextView mboundView1;

  /**
   * Bit 0x1 means isSelected fired, 0x2 means a new model was set and 0x4 means everything was
   * invalidated. The field starts at -1, so all bits are set.
   */
  private long mDirtyFlags = -1L;

  public AdapterDaoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two tagged views: slot 0 is the root and slot 1 the text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private AdapterDaoItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Asks for one observable slot, which holds the model's isSelected field.
    super(bindingComponent, root, 1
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
      mDirtyFlags = 0x4L;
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
      setModel((DaoModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable DaoModel Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only observed field. Any other slot returns false, so no rebind is scheduled.
    switch (localFieldId) {
      case 0 :
        return onChangeModelIsSelected((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelIsSelected(androidx.databinding.ObservableField<java.lang.Boolean> ModelIsSelected, int fieldId) {
    // Reacts only to BR._all, the id that ObservableField.set notifies with, by marking bit 0x1.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelText = null;
    androidx.databinding.ObservableField<java.lang.Boolean> modelIsSelected = null;
    android.content.res.ColorStateList modelTextColor = null;
    boolean androidXDatabindingViewDataBindingSafeUnboxModelIsSelectedGet = false;
    com.cyrarix.other.ui.discord.model.DaoModel model = mModel;
    int modelBgColor = 0;
    java.lang.Boolean modelIsSelectedGet = null;

    // Any bit re-reads the selection, because a new model or an invalidate can change it as much
    // as a toggle can.
    if ((dirtyFlags & 0x7L) != 0) {


        if (model != null) {
          // read model.isSelected
          modelIsSelected = model.isSelected();
        }
        // Moves the slot 0 listener to the current model's field. A null field leaves nothing
        // registered, so no later toggle reaches this row.
        updateRegistration(0, modelIsSelected);


        if (modelIsSelected != null) {
          // read model.isSelected.get()
          modelIsSelectedGet = modelIsSelected.get();
        }
        // read androidx.databinding.ViewDataBinding.safeUnbox(model.isSelected.get())
        androidXDatabindingViewDataBindingSafeUnboxModelIsSelectedGet = androidx.databinding.ViewDataBinding.safeUnbox(modelIsSelectedGet);
        // Text and colors are plain getters, so only a new model (0x2) or an invalidate (0x4)
        // reads them again. A toggle alone (0x1) skips them.
        if ((dirtyFlags & 0x6L) != 0) {
          if (model != null) {
            // read model.textColor
            modelTextColor = model.getTextColor();
          }


          if (model != null) {
            // read model.bgColor
            modelBgColor = model.getBgColor();
          }
          if (model != null) {
            // read model.text
            modelText = model.getText();
          }
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // A null model or field reaches bindSetSelect as false, through safeUnbox.
      com.cyrarix.other.ui.discord.BindAdapterKt.bindSetSelect(this.mboundView1, androidXDatabindingViewDataBindingSafeUnboxModelIsSelectedGet);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // A null model passes a null color list, background color 0 and null text.
      com.cyrarix.other.ui.discord.BindAdapterKt.bindTextColor(this.mboundView1, modelTextColor);
      com.cyrarix.other.ui.discord.BindAdapterKt.bindColor(this.mboundView1, modelBgColor);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelText);
    }
  }
}
