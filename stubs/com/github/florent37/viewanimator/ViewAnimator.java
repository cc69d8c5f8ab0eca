/*
 * STAND-IN: replaces com.github.florent37.viewanimator.ViewAnimator (ViewAnimator library), which
 * no registry serves. Written from the app's calls only, over android.animation.ObjectAnimator and
 * AnimatorSet.
 */
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.util.Property;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * One step of a chain of view animations. animate(views) opens a step; andAnimate adds views to
 * the same step (played together), thenAnimate opens the next step (played after this one ends).
 * Duration, repeat count and repeat mode belong to the group of views they follow. start() on any
 * builder of the chain starts the chain from its first step; onStop runs when its step ends.
 */
public class ViewAnimator {
    private static final long DEFAULT_DURATION = 3000;

    /** Called when a step's animations have ended. */
    public interface Stop {
        void onStop();
    }

    private final List<AnimationBuilder> builders = new ArrayList<>();
    private ViewAnimator previous;
    private ViewAnimator next;
    private Stop stopListener;

    public static AnimationBuilder animate(View... views) {
        return new ViewAnimator().addBuilder(views);
    }

    private AnimationBuilder addBuilder(View... views) {
        AnimationBuilder builder = new AnimationBuilder(this, views);
        builders.add(builder);
        return builder;
    }

    /** Starts the whole chain from its first step. */
    public ViewAnimator start() {
        ViewAnimator first = this;
        while (first.previous != null) {
            first = first.previous;
        }
        first.play();
        return this;
    }

    private void play() {
        List<Animator> animators = new ArrayList<>();
        for (AnimationBuilder builder : builders) {
            animators.addAll(builder.createAnimators());
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (stopListener != null) {
                    stopListener.onStop();
                }
                if (next != null) {
                    next.play();
                }
            }
        });
        set.start();
    }

    /** The animations of one group of views within a step. */
    public static class AnimationBuilder {
        private final ViewAnimator viewAnimator;
        private final View[] views;
        private final List<PropertyValues> properties = new ArrayList<>();
        private long duration = DEFAULT_DURATION;
        private int repeatCount = 0;
        private int repeatMode = ValueAnimator.RESTART;

        AnimationBuilder(ViewAnimator viewAnimator, View[] views) {
            this.viewAnimator = viewAnimator;
            this.views = views;
        }

        public AnimationBuilder alpha(float... values) {
            return property(View.ALPHA, values);
        }

        public AnimationBuilder translationX(float... values) {
            return property(View.TRANSLATION_X, values);
        }

        public AnimationBuilder translationY(float... values) {
            return property(View.TRANSLATION_Y, values);
        }

        public AnimationBuilder rotation(float... values) {
            return property(View.ROTATION, values);
        }

        public AnimationBuilder duration(long duration) {
            this.duration = duration;
            return this;
        }

        /** ValueAnimator.RESTART or ValueAnimator.REVERSE. */
        public AnimationBuilder repeatMode(int repeatMode) {
            this.repeatMode = repeatMode;
            return this;
        }

        public AnimationBuilder repeatCount(int repeatCount) {
            this.repeatCount = repeatCount;
            return this;
        }

        /** More views animated together with this step. */
        public AnimationBuilder andAnimate(View... views) {
            return viewAnimator.addBuilder(views);
        }

        /** Views animated once this step has ended. */
        public AnimationBuilder thenAnimate(View... views) {
            ViewAnimator nextStep = new ViewAnimator();
            nextStep.previous = viewAnimator;
            viewAnimator.next = nextStep;
            return nextStep.addBuilder(views);
        }

        public AnimationBuilder onStop(Stop stop) {
            viewAnimator.stopListener = stop;
            return this;
        }

        public ViewAnimator start() {
            return viewAnimator.start();
        }

        private AnimationBuilder property(Property<View, Float> property, float... values) {
            properties.add(new PropertyValues(property, values));
            return this;
        }

        private List<Animator> createAnimators() {
            List<Animator> animators = new ArrayList<>();
            for (View view : views) {
                for (PropertyValues values : properties) {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(view, values.property, values.values);
                    animator.setDuration(duration);
                    animator.setRepeatCount(repeatCount);
                    animator.setRepeatMode(repeatMode);
                    animators.add(animator);
                }
            }
            return animators;
        }
    }

    private static class PropertyValues {
        final Property<View, Float> property;
        final float[] values;

        PropertyValues(Property<View, Float> property, float[] values) {
            this.property = property;
            this.values = values;
        }
    }
}
