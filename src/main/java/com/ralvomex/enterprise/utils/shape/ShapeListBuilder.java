/*
 * Collects drawables into a StateListDrawable. On build, it appends the default drawable with an
 * empty state set, which matches any state, then returns the result or sets it as a view
 * background.
 */
package com.ralvomex.enterprise.utils.shape;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

public class ShapeListBuilder {
    private Drawable mDefaltDrawable;
    private StateListDrawable drawable = new StateListDrawable();

    private ShapeListBuilder(Drawable defaltDrawable) {
        this.mDefaltDrawable = defaltDrawable;
    }

    public static ShapeListBuilder create(Drawable defaltDrawable) {
        return new ShapeListBuilder(defaltDrawable);
    }
    public ShapeListBuilder addShape(Drawable drawable,int... states){
        // StateListDrawable uses the first entry whose states match, so entries added earlier win
        // over later ones.
        this.drawable.addState(states,drawable);
        return this;
    }
    public void build(View view){
        addShape(mDefaltDrawable);
        view.setBackground(drawable);
    }
    public StateListDrawable build(){
        addShape(mDefaltDrawable);
        return drawable;
    }

}
