// Stand-in for GlideSlider's DescriptionAnimation (com.glide.slider.library, published on JitPack
// only, not served by the Maven registry): fades in each slide that a SliderLayout moves to.
package com.glide.slider.library.animations;

import android.view.View;

public class DescriptionAnimation {
    private static final long FADE_MS = 400L;

    public void animateIn(View slide) {
        slide.setAlpha(0f);
        slide.animate().alpha(1f).setDuration(FADE_MS);
    }
}
