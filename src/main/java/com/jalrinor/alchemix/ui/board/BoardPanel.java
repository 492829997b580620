/*
 * Builds the in-game board screen. A base sprite group holds the score label, the level goal row
 * and the progress gauge, and a header bar holds four slot badges. Each update runs updateFrame,
 * which polls the menu button, refreshes the team-1 score, starts a round when a slot with stock
 * is tapped, and ends the round once its badge reports the primary part done. The round state
 * (roundStarted, activeSlot, activeRound) is shared with the BoardView methods consumeBooster,
 * isFinished and getBooster.
 */
package com.jalrinor.alchemix.ui.board;

import app.actor.scene.SceneManager;
import com.jalrinor.alchemix.daily.GameProgress;
import com.jalrinor.alchemix.reward.RewardUtil;
import com.jalrinor.alchemix.ui.board.widget.LevelRow;
import com.jalrinor.alchemix.ui.menu.GameMenu;
import com.jalrinor.alchemix.game.stage.LevelSelectNode;

public class BoardPanel extends app.actor.SceneNode implements app.view.BoardView
{
    private app.actor.SceneNode headerBar;
    private app.actor.SceneNode baseGroup;
    private app.scene.ui.TextLabel menuButton;
    private com.jalrinor.alchemix.ui.font.FontLabel scoreLabel;
    private com.jalrinor.alchemix.ui.board.widget.ProgressGauge gauge;
    private com.jalrinor.alchemix.ui.result.badge.LevelBadge activeRound;
    /**
     * Set true only when a tapped slot has stock, and cleared by endRound; both checkRoundEnd and
     * isFinished require it.
     */
    private boolean roundStarted = false;
    /**
     * Holds the item id of the last started round. endRound does not reset it, so getBooster keeps
     * answering for that slot after the round ends.
     */
    private int activeSlot;
    /**
     * Filled by buildSlots in index order 0 to 3; getSecondRegion and getThirdRegion index it
     * directly.
     */
    private java.util.ArrayList<com.jalrinor.alchemix.ui.badge.CounterBadge> slots = new java.util.ArrayList();
    private boolean paused = false;
    /**
     * Starts at -1 so that the first refreshScore with any real score writes the label.
     */
    private int lastScore = -1;
    private game.board.GemBoard board;
    private app.data.zone.LevelProgress levelData;
    private app.data.team.TeamList teams;

    /**
     * The order matters: buildBase creates baseGroup, which the score label, level row and gauge
     * attach to, and buildHeader must create headerBar before buildSlots adds badges to it.
     */
    public BoardPanel(game.board.GemBoard board, app.data.zone.LevelProgress levelData, app.data.team.TeamList teams)
    {
        this.board = board;
        this.levelData = levelData;
        this.teams = teams;

        this.resetSize();
        this.buildBase();
        this.buildHeader();
    }

    private void buildBase()
    {
        // DisplayState.wideScreen is read only while building, so it picks the art and positions once.
        // Changing it later does not lay the board out again.
        this.addChild(this.baseGroup = new app.actor.SceneNode(app.core.DisplayState.wideScreen ? com.jalrinor.alchemix.atlas.SpriteRegions.wideBoardBase : com.jalrinor.alchemix.atlas.SpriteRegions.boardBase));
        this.baseGroup.setWidthKeepAspect(1.0F);
        this.baseGroup.setCenterX(0.5F);
        this.menuButton = this.baseGroup.addLabelNode(com.jalrinor.alchemix.atlas.SpriteRegions.menuButtonRegion, 0.09F, app.core.DisplayState.wideScreen ? 0.81F : 0.86F, app.core.DisplayState.wideScreen ? 0.45F : 0.6F);

        // These three all attach to baseGroup, so they must run after it is created above.
        this.buildCore();
        this.buildLevelRow();
        this.buildMeter();
    }

    /**
     * Replaces any badge already shown and sets swaying on every slot badge whose item id equals the
     * slot.
     */
    private void startRound(int slot)
    {
        if (this.activeRound != null)
        {
            this.removeChild(this.activeRound);
        }

        this.addChild(this.activeRound = new com.jalrinor.alchemix.ui.result.badge.LevelBadge(slot));

        for (int i=0; i<slots.size(); i++)
        {
            if (slots.get(i).getItemId()==slot)
            {
                slots.get(i).setSwaying(true);
            }
        }
    }

    /**
     * Removes the round badge, clears the round flag and stops swaying on every slot, not only on
     * the slot that started the round.
     */
    private void endRound(int id)
    {
        if (this.activeRound != null)
        {
            this.removeChild(this.activeRound);
        }

        this.activeRound = null;
        this.roundStarted = false;

        for (int i=0; i<slots.size(); i++)
        {
            slots.get(i).setSwaying(false);
        }
    }

    /**
     * Runs every frame after handleSlotTaps, so a round started this frame is checked on the same
     * frame. A missing badge also counts as ended.
     */
    private void checkRoundEnd()
    {
        if (this.roundStarted && (this.activeRound == null || this.activeRound.isPrimaryDone()))
        {
            this.endRound(this.activeSlot);
        }
    }

    private void handleSlotTaps()
    {
        // While a round badge is shown, taps are ignored, so a second round cannot start on top of
        // the first.
        if (activeRound!=null)
        {
            return;
        }

        // The loop does not stop at the first press. If slots 0 and 2 are both pressed with stock
        // in one frame, slot 2's badge replaces slot 0's and activeSlot ends as 2.
        for (int i=0; i<slots.size(); i++)
        {
            if (slots.get(i).isPressed())
            {
                int itemId = slots.get(i).getItemId();
                int stock = GameProgress.getInstance().getItem(itemId);
                // Stock of zero or less opens level selection instead of starting a round.
                if (stock>0)
                {
                    this.roundStarted = true;
                    this.activeSlot = itemId;
                    this.startRound(itemId);
                }
                else
                {
                    // nothing left in this slot: open the level selection for it
                    SceneManager.getInstance().enqueue(new LevelSelectNode(itemId));
                }
            }
        }
    }

    private void onTick()
    {
    }

    private void updateFrame()
    {
        // The menu is queued only while the SceneManager queue is empty, so a press held over
        // several frames does not stack menus.
        if (this.menuButton != null && this.menuButton.isPressed() && SceneManager.getInstance().isQueueEmpty())
        {
            SceneManager.getInstance().enqueue(new GameMenu(false));
        }

        // Score first, then slot taps, then the round-end check, so the end check sees any round
        // started this frame.
        this.onTick();
        this.refreshScore();
        this.handleSlotTaps();
        this.checkRoundEnd();
        // The flash is one-way: enableFlash only sets a flag, and nothing here clears it.
        if (board!=null && gauge!=null && board.shouldFlash())
        {
            gauge.enableFlash();
        }
    }

    private void refreshScore()
    {
        // The label exists only if team 1 existed at build time. The null check covers a team that
        // appears later.
        if (this.teams.hasTeam(1) && this.scoreLabel!=null)
        {
            int score = this.teams.getTeamPoints(1);
            if (this.lastScore != score)
            {
                this.lastScore = score;
                this.scoreLabel.setText(""+score);

                // The label is re-centred after each new text, so it stays centred when the digit
                // count changes, e.g. from 9 to 10.
                if (app.core.DisplayState.wideScreen)
                {
                    this.scoreLabel.setCenter(0.195f,0.45f);
                }
                else
                {
                    this.scoreLabel.setCenter(0.145f,0.59f);
                }
            }
        }
    }

    /**
     * Places four CounterBadges at fixed centre ratios, one set for wide screens and one for the
     * rest. Each badge is created with its index i.
     */
    private void buildSlots()
    {
        int slotCount = 4;
        float width;
        float centerX;
        float centerY;

        for (int i=0; i<slotCount; i++)
        {

            width = app.core.DisplayState.wideScreen ? 0.105f : 0.12f;

            if (!app.core.DisplayState.wideScreen)
            {
                if (i==0)
                {
                    centerX = 0.145f;
                    centerY = 0.47f;
                }
                else if (i==1)
                {
                    centerX = 0.37f;
                    centerY = 0.66f;
                }
                else if (i==2)
                {
                    centerX = 0.63f;
                    centerY = 0.66f;
                }
                else if (i==3)
                {
                    centerX = 0.855f;
                    centerY = 0.47f;
                }
                else
                {
                    centerX=centerY=0;
                }
            }
            else
            {
                if (i==0)
                {
                    centerX = 0.195f;
                    centerY = 0.52f;
                }
                else if (i==1)
                {
                    centerX = 0.385f;
                    centerY = 0.69f;
                }
                else if (i==2)
                {
                    centerX = 0.605f;
                    centerY = 0.69f;
                }
                else if (i==3)
                {
                    centerX = 0.802f;
                    centerY = 0.51f;
                }
                else
                {
                    centerX=centerY=0;
                }
            }

            com.jalrinor.alchemix.ui.badge.CounterBadge newBadge = new com.jalrinor.alchemix.ui.badge.CounterBadge(width,i);
            // The badges are children of headerBar, so their centre ratios are relative to the
            // header, not to the base.
            this.headerBar.addBackChild(newBadge);
            newBadge.setCenter(centerX,centerY);
            slots.add(newBadge);
        }

        // every badge is registered with the last one
        for (int i=0; i<slots.size(); i++)
        {
            // The loop also passes the last badge to itself.
            slots.get(slots.size()-1).addSubBadge(slots.get(i));
        }
    }

    /**
     * scoreLabel stays null without team 1, and refreshScore checks for that.
     */
    private void buildCounter()
    {
        if (this.teams.hasTeam(1))
        {
            this.scoreLabel = this.baseGroup.addTextNode(com.jalrinor.alchemix.resources.Fonts.extraLargeBoldFont,"", 0.5f, 0.5f);
        }
    }

    private void buildCore()
    {
        this.buildCounter();
        // Fills the label at once, so it shows the score before the first frame.
        this.refreshScore();
    }

    private void buildHeader()
    {
        this.headerBar = (new app.actor.SceneNode(app.core.DisplayState.wideScreen ? com.jalrinor.alchemix.atlas.SpriteRegions.wideBoardHeader : com.jalrinor.alchemix.atlas.SpriteRegions.boardHeader));
        this.headerBar.setWidthKeepAspect(1.0F);
        this.headerBar.setCenterX(0.5F);
        // Pins the header to the top: offset = screen height minus header height.
        this.headerBar.setOffsetY(app.core.DisplayState.height-this.headerBar.getHeight());
        this.addChild(this.headerBar);

        this.buildSlots();
    }

    private void buildLevelRow()
    {
        LevelRow row = new LevelRow(this.levelData, this.baseGroup, app.core.DisplayState.wideScreen ? 0.30F : 0.37F, app.core.DisplayState.wideScreen ? 0.20F : 0.23F);

        row.setCenter(0.5F, app.core.DisplayState.wideScreen ? 0.3F : 0.405F);
        // Overrides the row's default label colour on every badge just built.
        row.setColor(-1);
    }

    private void buildMeter()
    {
        this.gauge = new com.jalrinor.alchemix.ui.board.widget.ProgressGauge(this.baseGroup, app.core.DisplayState.wideScreen ? 0.25f : 0.3F);
        this.gauge.setCenter(0.5F, app.core.DisplayState.wideScreen ? 0.6f : 0.8F);
    }

    @Override
    public boolean isPaused()
    {
        return this.paused;
    }

    @Override
    public void consumeBooster()
    {
        // Consuming uses up one item of the active slot when the index is valid, then ends the
        // round.
        if (RewardUtil.isValidIndex(this.activeSlot))
        {
            GameProgress.getInstance().addItem(this.activeSlot,-1);
        }

        this.endRound(this.activeSlot);
    }

    @Override
    public app.actor.SceneNode getFirstRegion()
    {
        return this.baseGroup;
    }

    @Override
    public void resume()
    {
        this.baseGroup.clearRegion();
    }


    @Override
    public boolean isFinished()
    {
        // This also needs the badge to still exist. checkRoundEnd removes it once the primary part
        // is done, and after that this returns false.
        return this.roundStarted && (this.activeRound!=null && this.activeRound.isSecondaryDone());
    }

    @Override
    public int getBooster()
    {
        // Slots 0 to 3 give boosters 1 to 4. Any other slot gives 0.
        if (this.activeSlot==0)
        {
            return 1;
        }
        else if (this.activeSlot==1)
        {
            return 2;
        }
        else if (this.activeSlot==2)
        {
            return 3;
        }
        else if (this.activeSlot==3)
        {
            return 4;
        }
        else
        {
            return 0;
        }
    }

    @Override
    public app.actor.SceneNode getSecondRegion()
    {
        // Index 1 is the second slot built; the list always has four entries after construction.
        return this.slots.get(1);
    }


    @Override
    public void setThresholds(int start, int mid, int end)
    {
        // Each call also adds another three marker nodes to the gauge.
        this.gauge.setThresholds(start,mid,end);
    }

    @Override
    public app.actor.SceneNode getThirdRegion()
    {
        return this.slots.get(0);
    }

    @Override
    public void showScore(int amount) {
        // The gauge maps the amount onto its marks and animates towards it; it does not jump.
        this.gauge.setValue(amount);
    }

    @Override
    public void update() {
        // Base update runs first, then the board logic.
        super.update();
        this.updateFrame();
    }
}
