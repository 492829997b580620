/*
 * Shows a row of level-goal badges, one ValueBadge for each type or colour counter that is
 * nonzero, or, after showAll, also for each id in the collected lists. setLevelSet measures the
 * cell size in recomputeLayout and then builds the cells in rebuildCells. Each update packs the
 * cells by their actual content width, and rebuilds them when the size of the collected list
 * changes. Layout mode 0 reserves label width beside each icon, and mode 1 reserves label height
 * below it.
 */
package com.jalrinor.alchemix.ui.board.widget;

import app.game.physics.Counter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class LevelRow extends app.actor.SceneNode
{
    private app.data.zone.LevelProgress levelSet;
    /**
     * The number of cells the layout divides space for: total goals with showAll, remaining goals
     * otherwise.
     */
    private int count = 0;
    private float cellStep = 0.0F;
    private float rowHeight = 0.0F;
    private float itemSize = 0.0F;
    private float iconSize = 0.0F;
    private float padRatio = 0.0F;
    /**
     * The size of the collected list at the last rebuild; update compares it to decide on a
     * rebuild.
     */
    private int itemTotal = 0;
    private boolean showAll = false;
    private int layoutMode = 0;
    /**
     * Static, so these are shared by every row and measured again whenever a row with another font
     * reaches recomputeLayout.
     */
    private static float labelWidth;
    private static float labelHeight;
    private static com.badlogic.gdx.graphics.g2d.BitmapFont measuredFont;
    private app.actor.SceneNode rowGroup;
    private com.badlogic.gdx.graphics.g2d.BitmapFont font;
    private int labelColor;
    private java.util.ArrayList<com.jalrinor.alchemix.ui.board.widget.ValueBadge> cells;

    /**
     * Default font and colour are set before setLevelSet, because building the badges reads both.
     */
    public LevelRow(app.data.zone.LevelProgress levelSet, app.actor.SceneNode parent, float widthRatio, float heightRatio)
    {
        this.font = com.jalrinor.alchemix.resources.Fonts.smallFont;
        this.labelColor = 976564223;
        this.cells = new java.util.ArrayList();
        this.attachTo(parent, widthRatio, heightRatio);
        this.setLevelSet(levelSet);
    }

    public LevelRow(app.data.level.Level level, app.actor.SceneNode parent, float widthRatio, float heightRatio, com.badlogic.gdx.graphics.g2d.BitmapFont font, int layoutMode) {
        this.font = com.jalrinor.alchemix.resources.Fonts.smallFont;
        this.labelColor = 976564223;
        this.cells = new java.util.ArrayList();
        this.attachTo(parent, widthRatio, heightRatio);
        // The font and mode replace the defaults before setLevelSet, so the first layout already
        // uses them.
        this.font = font;
        this.layoutMode = layoutMode;
        this.setLevelSet(new app.data.zone.LevelProgress(level));
    }

    /**
     * Packs cells left to right, each followed by a gap of 1.5% of the row width. Example: row
     * width 200, content widths 30 and 40: gap 3, offsets 0 and 33, and the group width is 76,
     * which includes the trailing gap.
     */
    private void relayout()
    {
        float offset = 0.0F;

        for(int i = 0; i < this.cells.size(); ++i)
        {

            this.cells.get(i).setOffsetX(offset);
            offset += this.cells.get(i).getContentWidth() + this.getWidth()*0.015f;
        }

        this.rowGroup.setWidth(offset);
        this.rowGroup.setCenterX(0.5F);
    }

    private void recomputeLayout()
    {
        // the size of a two-digit label is measured once per font and shared by all rows
        if (LevelRow.labelWidth == 0.0F || LevelRow.labelHeight == 0.0F || LevelRow.measuredFont != this.font)
        {
            LevelRow.measuredFont = this.font;
            com.jalrinor.alchemix.ui.font.FontLabel sample = new com.jalrinor.alchemix.ui.font.FontLabel(this.font, "99");
            LevelRow.labelWidth = sample.getWidth();
            LevelRow.labelHeight = sample.getHeight()*1.1f;
            sample.disposeRecursive();
        }

        // With count 0 the float divisions below give infinity for a positive width, so itemSize
        // falls back to the height term.
        this.count = this.showAll ? this.levelSet.getTotal() : this.levelSet.getRemaining();
        float availableHeight = 0.0F;
        float availableWidth = 0.0F;
        // A mode other than 0 or 1 leaves both sizes at 0, which makes every icon size 0.
        switch(this.layoutMode)
        {
            case 0:
                // Example: width 300, five cells, labelWidth 20: (300 − 100) / 5 = 40 per icon.
                availableWidth = (this.getWidth() - this.count * LevelRow.labelWidth) / this.count;
                availableHeight = this.getHeight();
                break;
            case 1:
                availableWidth = this.getWidth() / this.count;
                availableHeight = this.getHeight() - LevelRow.labelHeight;
        }

        // Cells are square, so the side is the smaller of the space per cell across and the space
        // available vertically.
        this.itemSize = availableHeight < availableWidth ? availableHeight : availableWidth;
        // Passed to ValueBadge as the icon size. With padRatio 0 the icon fills the badge.
        this.iconSize = this.itemSize * (1.0F - this.padRatio);
        if (this.layoutMode == 0)
        {
            // In mode 0 the horizontal step includes the label width; in mode 1 the label adds to
            // the height instead.
            this.cellStep = LevelRow.labelWidth + this.itemSize;
            this.rowHeight = this.itemSize;
        } else
        {
            this.cellStep = this.itemSize;
            this.rowHeight = this.itemSize + LevelRow.labelHeight;
        }

    }

    private void rebuildCells()
    {
        if (this.rowGroup != null)
        {
            // The old group is dropped so that rebuilding does not stack rows.
            this.removeChild(this.rowGroup);
        }

        this.cells = new java.util.ArrayList();
        this.addChild(this.rowGroup = new app.actor.SceneNode());
        // This first width is replaced by relayout on the next update.
        this.rowGroup.setSize(this.cellStep * this.count, this.rowHeight);
        this.rowGroup.setCenter(0.5F, 0.5F);
        this.itemTotal = this.levelSet.getCollectedList().size();
        java.util.ArrayList<Counter> typeCounters = this.levelSet.getTypeCounters();

        int index = 0;
        for(int i = 0; i < typeCounters.size(); ++i)
        {
            Counter counter = typeCounters.get(i);
            // && binds tighter than ||: a badge appears when its value is nonzero, or when showAll
            // is set and the id was collected.
            if (counter.getValue() != 0 || this.showAll && this.levelSet.getCollectedList().contains(counter.getId()))
            {
                com.jalrinor.alchemix.ui.board.widget.ValueBadge badge = new com.jalrinor.alchemix.ui.board.widget.ValueBadge(this.itemSize, this.iconSize, counter, app.actor.type.ActorTypes.getTexture(counter.getId()));
                badge.setFont(this.font);
                badge.setMode(this.layoutMode);
                this.rowGroup.addChild(badge);
                // index carries on into the colour loop, so colour badges follow the type badges.
                badge.setOffsetX(this.cellStep * index++);
                this.cells.add(badge);
            }
        }

        java.util.ArrayList<Counter> colorCounters = this.levelSet.getColorCounters();

        for(int i = 0; i < colorCounters.size(); ++i)
        {
            Counter counter = colorCounters.get(i);
            if (counter.getValue() != 0 || this.showAll && this.levelSet.getCollectedColors().contains(counter.getId()))
            {
                // Colour icons come from the renderer's regions; type icons come from ActorTypes
                // textures.
                com.jalrinor.alchemix.ui.board.widget.ValueBadge badge = new com.jalrinor.alchemix.ui.board.widget.ValueBadge(this.itemSize, this.iconSize, counter, app.state.GameContext.getContext().renderer.getRegion(counter.getId()));

                this.rowGroup.addChild(badge);
                badge.setFont(this.font);
                badge.setMode(this.layoutMode);
                badge.setOffsetX(this.cellStep * index++);
                this.cells.add(badge);
            }
        }

        // Reapplies the stored colour to the new badges, which otherwise keep ValueBadge's own
        // default.
        this.setColor(this.labelColor);
    }

    private void setLevelSet(app.data.zone.LevelProgress levelSet)
    {
        this.levelSet = levelSet;
        this.recomputeLayout();
        this.rebuildCells();
    }

    private void attachTo(app.actor.SceneNode parent, float widthRatio, float heightRatio)
    {
        parent.addChild(this);
        this.setSize(parent.getWidth() * widthRatio, parent.getHeight() * heightRatio);
    }

    /**
     * This setter and the three below only store a value; it takes effect at the next
     * recomputeLayout and rebuildCells, for example through refresh.
     */
    public void setFont(com.badlogic.gdx.graphics.g2d.BitmapFont font)
    {
        this.font = font;
    }

    public void setColor(int color)
    {
        this.labelColor = color;

        for(int i = 0; i < this.cells.size(); ++i)
        {
            this.cells.get(i).setColor(this.labelColor);
        }

    }

    public void setLayoutMode(int layoutMode)
    {
        this.layoutMode = layoutMode;
    }

    public void setPadRatio(float padRatio)
    {
        this.padRatio = padRatio;
    }

    public void showAll()
    {
        this.showAll = true;
    }

    // icons first, then all labels on top of them
    @Override
    public void renderChildren(SpriteBatch batch)
    {
        int i;

        for(i = 0; i < this.cells.size(); ++i)
        {
            this.cells.get(i).drawIcon(batch);
        }

        for(i = 0; i < this.cells.size(); ++i)
        {
            this.cells.get(i).drawLabels(batch);
        }

    }

    @Override
    public void update()
    {
        super.update();
        this.relayout();
        // Only a change in the collected list size causes a rebuild. Changes to counter values are
        // picked up by each ValueBadge itself.
        if (this.levelSet != null && this.itemTotal != this.levelSet.getCollectedList().size())
        {
            this.setLevelSet(this.levelSet);
        }

    }

    /**
     * Applies stored font, mode, padding or showAll changes without changing the level data.
     */
    public void refresh()
    {
        this.recomputeLayout();
        this.rebuildCells();
    }

    public boolean isComplete()
    {
        return this.levelSet.isComplete();
    }
}
