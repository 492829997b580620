/*
 * A progress bar whose fill animates towards a target fraction. setThresholds fixes three score
 * thresholds, places marks at 0.45, 0.65 and 0.85, and adds marker nodes. setValue(int) maps an
 * amount onto those marks. Each update, advanceProgress steps the drawn fill upward and, when it
 * passes a mark, adds a spark with a particle burst to that marker. Markers must exist before the
 * fill reaches the first mark, because addSpark indexes them.
 */
package com.jalrinor.alchemix.ui.board.widget;

import com.jalrinor.alchemix.atlas.SpriteRegions;
import com.jalrinor.alchemix.animation.ParticleBurst;
import com.jalrinor.alchemix.ui.progress.ProgressBar;

import java.util.ArrayList;

public class ProgressGauge extends ProgressBar
{
    private float currentValue;
    /**
     * displayedValue is the fill now drawn; targetValue is the fraction from 0 to 1 that it moves
     * towards.
     */
    private float displayedValue;
    private float targetValue;
    private int startPoint;
    private int midPoint;
    private int endPoint;
    private float firstMark;
    private float secondMark;
    private float thirdMark;
    private ArrayList<app.actor.SceneNode> sparks = new ArrayList();
    private ArrayList<app.actor.SceneNode> markers = new ArrayList();
    /**
     * Once set, sparks added from then on mute their burst sound.
     */
    private boolean flashEnabled = false;

    public ProgressGauge(app.actor.SceneNode parent, float widthRatio)
    {
        super(SpriteRegions.gaugeBack, SpriteRegions.gaugeFill, SpriteRegions.gaugeFrame, parent, widthRatio);
        this.setFillScale(0.68f);
        this.setFillOffset(0.05f);
        // The float argument selects the inherited float overload, which sets the drawn fill
        // directly; it does not go through the int mapping below.
        this.setValue(0.0F);
    }

    private void addSpark(int index)
    {
        app.actor.SceneNode spark = new app.actor.SceneNode(SpriteRegions.sparkRegion);
        this.markers.get(index).addChild(spark);
        spark.setWidthKeepAspect(1.0F);
        spark.setCenter(0.5F, 0.5F);
        this.sparks.add(spark);
        ParticleBurst burst = new ParticleBurst(spark, 0);
        if (flashEnabled)
        {
            burst.muteSound();
        }
        spark.addChild(burst);
    }

    // moves the shown fill towards the target and adds a spark at each mark reached
    private void advanceProgress()
    {
        if (this.displayedValue < this.targetValue)
        {
            // The step scales with DisplayState.scale: at scale 2 it moves 0.01 per update, so
            // reaching the first mark from empty takes 45 updates.
            this.displayedValue += 0.005F * app.core.DisplayState.scale;
            if (this.displayedValue > this.targetValue)
            {
                this.displayedValue = this.targetValue;
            }

            // The float overload draws the new fill.
            this.setValue(this.displayedValue);
            // sparks.size() counts the marks already passed, so each spark is added once and in
            // order 0, 1, 2. One update can add several sparks.
            if (this.displayedValue >= this.firstMark && this.sparks.size() == 0)
            {
                this.addSpark(0);
            }

            if (this.displayedValue >= this.secondMark && this.sparks.size() < 2)
            {
                this.addSpark(1);
            }

            if (this.displayedValue >= this.thirdMark && this.sparks.size() < 3)
            {
                this.addSpark(2);
            }

        }
    }

    public void enableFlash()
    {
        this.flashEnabled = true;
    }

    public void setThresholds(int start, int mid, int end)
    {
        this.startPoint = start;
        this.midPoint = mid;
        this.endPoint = end;

        // The marks are fixed fractions whatever the thresholds are.
        this.firstMark = 0.45F;
        this.secondMark = 0.65f;
        this.thirdMark = 0.85F;

        for(int i = 0; i < 3; ++i)
        {
            app.actor.SceneNode marker = new app.actor.SceneNode(SpriteRegions.markerRegion);
            this.addChild(marker);

            marker.scaleToHeight(0.6F);
            // The second and third markers are nudged left by 0.015 and 0.03 from their marks.
            float markerX = i == 0 ? this.firstMark : (i == 1 ? this.secondMark - 0.015F : this.thirdMark - 0.03F);
            marker.setCenterX(markerX);
            marker.setCenterY(0.5F);
            this.markers.add(marker);
        }

    }

    // maps the amount piecewise onto the three marks, capped at a full bar
    public void setValue(int amount)
    {
        this.currentValue = amount;
        float progress = 0.0F;
        if (amount <= this.startPoint)
        {
            progress = ((float)amount/(float)this.startPoint)*this.firstMark;
        }

        if (amount >= this.startPoint && amount <= this.midPoint)
        {
            // Example with thresholds 100, 200, 300: 50 gives 0.225, and 150 gives 0.45 + 0.5 ×
            // 0.2 = 0.55. An amount equal to a threshold matches two branches, and the later one
            // wins with the same value.
            progress = this.firstMark + (((float)amount-(float)this.startPoint)/(float)(this.midPoint-this.startPoint))*(this.secondMark-this.firstMark);
        }

        if (amount >= this.midPoint)
        {
            progress = this.secondMark + (((float)amount-(float)this.midPoint)/(float)(this.endPoint-this.midPoint))*(this.thirdMark-this.secondMark);
        }

        // Example: 400 gives 0.65 + 2 × 0.2 = 1.05, which is capped to 1.0.
        this.targetValue = progress > 1.0F ? 1.0F : progress;
    }

    @Override
    public void update()
    {
        super.update();
        this.advanceProgress();
    }
}
