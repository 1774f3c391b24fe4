/*
 * Holds shared crop-screen state as getter/setter pairs: the current highlight view and the
 * waiting-to-pick and saving flags.
 */
package com.lorsatro.croperino;

public interface CropImageContext {
    public HighlightView getHighlightView();

    public void setHighlightView(HighlightView view);

    public void setWaitingToPick(boolean value);

    public boolean getWaitingToPick();

    public void setSaving(boolean value);

    public boolean getSaving();

}
