/*
 * A square badge showing an icon and the current value of a Counter. Each update compares the
 * counter value with the last value shown. On a change, it swaps between a number label and an
 * empty mark for zero, then positions whichever is attached according to the display mode.
 * LevelRow draws the icons and labels in separate passes through drawIcon and drawLabels, and
 * reads getContentWidth to pack the badges.
 */
package com.jalrinor.alchemix.ui.board.widget;

import app.game.physics.Counter;
import com.jalrinor.alchemix.resources.Fonts;
import com.jalrinor.alchemix.ui.font.FontLabel;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class ValueBadge extends app.actor.SceneNode
{
    private FontLabel labelText;
    private app.actor.SceneNode emptyIcon;
    private int displayMode = 0;
    private BitmapFont font = Fonts.smallFont;
    /**
     * -1 forces the first refresh to update. setFont and setMode reset it to -1 so that the label
     * is laid out again.
     */
    private int shownValue = -1;
    private Counter countSource;
    private app.actor.SceneNode iconGroup;

    public ValueBadge(float size, float iconSize, Counter counter, TextureRegion region)
    {
        this.countSource = counter;
        this.setSize(size, size);
        app.actor.SceneNode iconGroup = new app.actor.SceneNode(region);
        this.addChild(iconGroup);
        iconGroup.fitInsideSquare(iconSize);
        // Regions are compared by reference, so only that exact region object gets the 0.92 scale.
        if (region==com.jalrinor.alchemix.atlas.GameRegions.compactIconRegion)
        {
            iconGroup.setScale(0.92F);
        }
        // Every other icon is scaled 1.05 if wide and 0.97 if not.
        else iconGroup.setScale(region==com.jalrinor.alchemix.atlas.GameRegions.wideIconRegion ? 1.05F : 0.97F);

        iconGroup.setCenter(0.5f,0.5f);
        this.iconGroup = iconGroup;
        this.createLabel();
    }

    private void measureSample()
    {
        FontLabel sample = new FontLabel(this.font, "99");
        sample.getWidth();
    }

    private void updateLabels()
    {
        if (this.containsChild(this.labelText))
        {
            this.labelText.setText("" + this.shownValue);
            switch (this.displayMode)
            {
                case 0:

                    // Mode 0 places the label just past the icon's scaled width: width 40 at
                    // average scale 1 gives offset 42, centred vertically.
                    this.labelText.setOffsetX(this.getWidth() * this.getAverageScale() * 1.05F);
                    this.labelText.setCenterY(0.5F);
                    break;
                case 1:
                    this.labelText.setCenterX(0.5F);
                    // Mode 1 centres the label horizontally and shifts it by 1.01 of the badge
                    // height.
                    this.labelText.setOffsetY(this.getHeight() * 1.01F);
            }
        }

        if (this.containsChild(this.emptyIcon))
        {
            switch (this.displayMode)
            {
                case 0:

                    this.emptyIcon.setOffsetX(this.getWidth() * this.getAverageScale() * 1.05F);

                    this.emptyIcon.setCenterY(0.5F);
                    break;
                case 1:
                    this.emptyIcon.setCenterX(0.5f);
                    this.emptyIcon.setOffsetY(this.getHeight() * 1.01F);
            }
        }

    }

    private void refreshIfChanged()
    {
        int val = this.countSource.getValue();
        if (this.shownValue != val)
        {
            this.shownValue = val;
            // Icons are swapped before labels are positioned, so the layout applies to whichever
            // child is attached now.
            this.updateIcons();
            this.updateLabels();
        }

    }

    // a zero count swaps the number for the empty icon and back
    private void updateIcons()
    {
        // The empty mark is created on the first zero and reused after that.
        if (shownValue==0 && !this.containsChild(this.emptyIcon))
        {
            if (emptyIcon ==null)
            {
                createEmptyIcon();
            }

            this.removeChild(this.labelText);
            this.addChild(this.emptyIcon);
        }

        // A nonzero value after zero brings back the number label.
        if (this.shownValue != 0 && this.containsChild(this.emptyIcon))
        {
            this.removeChild(this.emptyIcon);
            this.addChild(labelText);
        }
    }

    private void createEmptyIcon()
    {
        this.addChild(emptyIcon = new app.actor.SceneNode(com.jalrinor.alchemix.atlas.SpriteRegions.emptyMarkRegion));
        emptyIcon.setWidthKeepAspect(0.5f);
    }

    private void createLabel()
    {
        measureSample();
        this.labelText = new FontLabel(this.font, "");
        this.labelText.setColorPacked(976564223);
        this.addChild(this.labelText);
    }

    /**
     * Only the number label takes the colour; the empty mark keeps its own.
     */
    public void setColor(int color)
    {
        this.labelText.setColorPacked(color);
    }

    public void setFont(BitmapFont font)
    {
        this.font = font;
        this.labelText.setFont(font);
        this.shownValue = -1;
        this.refreshIfChanged();
    }

    public void setMode(int mode)
    {

        this.displayMode = mode;
        this.shownValue = -1;
        this.refreshIfChanged();
    }

    public void drawIcon(SpriteBatch batch)
    {
        if (this.iconGroup != null)
        {
            this.iconGroup.render(batch);
        }

    }

    public void drawLabels(SpriteBatch batch)
    {
        if (this.containsChild(this.labelText))
        {
            this.labelText.render(batch);
        }

        if (this.containsChild(this.emptyIcon))
        {
            this.emptyIcon.render(batch);
        }

    }

    /**
     * Gives the right edge of the label or empty mark, or the icon width if neither is attached.
     * Example: label offset 42 and width 10 give 52.
     */
    public float getContentWidth()
    {
        if (this.containsChild(this.labelText))
        {
            return this.labelText.getOffsetX() + this.labelText.getWidth();
        }
        else
        {
            return this.containsChild(this.emptyIcon) ? this.emptyIcon.getOffsetX() + this.emptyIcon.getWidth() : this.iconGroup.getWidth();
        }
    }

    @Override
    public void update()
    {
        super.update();
        // Polls the counter every frame, so the badge follows value changes without a rebuild.
        this.refreshIfChanged();
    }
}
