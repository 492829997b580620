/*
 * Singleton store of player progress, persisted to libGDX Preferences under string keys. It keeps
 * star ratings and fail counts for each level of five tabs, five item counts with slot 4 holding
 * coins, fifty tutorial flags, the daily streak, roulette timing, star fill and per-dialogue
 * markers. Callers must use getInstance() and then load(), because loadPreferences writes into the
 * arrays that initArrays creates. Most mutators write back through saveState or saveInt and then
 * tell the optional TimerListener: onTick for a star change and onReset for everything else.
 */
package com.jalrinor.alchemix.daily;

import app.core.GameUtils;
import app.actor.scene.SceneManager;
import app.screen.flow.ScreenManager;
import app.game.physics.Counter;
import com.jalrinor.alchemix.game.callbacks.TimerListener;
import com.jalrinor.alchemix.game.stage.ItemSummaryPanel;
import com.jalrinor.alchemix.resources.Fonts;
import com.jalrinor.alchemix.resources.LocalizedText;
import com.jalrinor.alchemix.resources.SoundManager;
import com.jalrinor.alchemix.reward.RewardUtil;
import com.jalrinor.alchemix.stage.rules.StageRules;
import com.badlogic.gdx.Preferences;

import java.util.ArrayList;
import java.util.Calendar;

public class GameProgress {

    private int[][] stars;
    private int[][] failCounts;
    private ArrayList<Integer> items;
    private ArrayList<Boolean> tutorials;
    private boolean voted = false;

    private TimerListener listener;

    private int starFill = 0;
    private int starFillDay = -1;

    private int lastLvlPack = 0;
    private int dailyDay = 0;

    private int dailyStreak = 1;

    private boolean adsDisabled = false;
    private boolean startBundle = false;
    private int cocktailCount = 0;
    private int ctilId = -1;

    private int lastDialoguePortals = -1;
    private int lastDidPlague = -1;
    private int lastDidExpander = -1;
    private int lastDidBugs = -1;

    private static GameProgress instance;

    private StringBuilder keyBuilder = new StringBuilder();

    private long rouletteTime = 0;

    private int getLastDidPlague() {
        return lastDidPlague;
    }

    /**
     * keyBuilder is shared with levelKey, so each call overwrites the other's buffer before
     * building its own key; type 2, level 7 gives "levfail2_7".
     */
    private String failKey( int type, int lvl ) {
        keyBuilder.delete( 0, keyBuilder.length() );
        keyBuilder.append( "levfail" ).append( type )
                .append( "_" ).append( lvl );

        return keyBuilder.toString();
    }

    /**
     * Same scheme as failKey with a "level" prefix, so type 2, level 7 gives "level2_7".
     */
    private String levelKey( int type, int lvl ) {
        keyBuilder.delete( 0, keyBuilder.length() );
        keyBuilder.append( "level" ).append( type )
                .append( "_" ).append( lvl );

        return keyBuilder.toString();
    }


    /**
     * The streak is capped at 7, so from 6 it becomes 7, and at 7 nothing changes or is saved.
     */
    private void advanceStreak() {
        if ( dailyStreak < 7 ) {
            dailyStreak++;
            saveState();
        }
    }

    /**
     * Each tab's arrays are sized by StageRules.getBaseLimit. Item and tutorial slots start at 0
     * and false, which are the values kept when no saved data exists.
     */
    private void initArrays() {
        stars = new int[5][];
        failCounts = new int[5][];

        for ( int levelTab = 0; levelTab < 5; levelTab++ ) {
            stars[levelTab] = new int[StageRules.getBaseLimit( levelTab )];
            failCounts[levelTab] = new int[StageRules.getBaseLimit( levelTab )];
        }

        items = new ArrayList<Integer>();
        for ( int n = 0; n < 5; n++ ) {
            items.add( n, 0 );
        }
        tutorials = new ArrayList<Boolean>();
        for ( int n = 0; n < 50; n++ ) {
            tutorials.add( n, false );
        }
    }


    /**
     * Returns false before load() has built the arrays, and for a tab or level past the end, so
     * readers get 0 instead of an exception.
     */
    private boolean isLevelValid( int type, int lvl ) {
        if ( stars == null ) return false;
        if ( stars.length <= type ) return false;
        return stars[type].length > lvl;
    }


    private void init() {
        loadPreferences();
        afterLoad();
    }


    private void onLoadExtra( Preferences pr ) {}


    // BattleBoard calls this on levels 20, 30, 40 and so on; nothing is recorded for it.
    public void onLevelMilestone() {}


    private void loadPreferences() {

        Preferences pr = GameUtils.getPreferences();

        // "exists" is written by saveState. On first launch setDefaults runs, and its addCoins
        // ends in saveState, so later launches take this branch.
        if ( pr.getBoolean( "exists", false ) ) {

            for ( int type = 0; type < 5; type++ ) {
                for ( int lev = 0; lev < StageRules.getBaseLimit( type ); lev++ ) {
                    stars[type][lev] = pr.getInteger( levelKey( type, lev ), 0 );
                    failCounts[type][lev] = pr.getInteger( failKey( type, lev ), 0 );
                    // Reading a tab stops at the first level with no stars, after its fail count
                    // is loaded. Later levels keep 0, which matches how getLastCompletedLevel
                    // scans.
                    if ( stars[type][lev] == 0 ) break;
                }
            }
            for ( int n = 0; n < 5; n++ ) {
                items.set( n, pr.getInteger( "item" + n, 0 ) );
            }
            for ( int n = 0; n < 50; n++ ) {
                tutorials.set( n, pr.getBoolean( "tutor" + n, false ) );
            }

            // Missing keys fall back to the same defaults the fields start with, except dailyday,
            // which becomes -1 here.
            dailyStreak = pr.getInteger( "dailystreak", 1 );

            int dailyScroll = pr.getInteger( "rouletteday", -1 );
            rouletteTime = pr.getLong( "roullauntime", 0L );

            boolean loseCoinBox = pr.getBoolean( "bcboffer", false );
            voted = pr.getBoolean( "voted", false );

            lastLvlPack = pr.getInteger( "lastlvlpack", 0 );
            dailyDay = pr.getInteger( "dailyday", -1 );
            starFill = pr.getInteger( "starfill", 0 );
            starFillDay = pr.getInteger( "starfillday", -1 );
            cocktailCount = pr.getInteger( "coct", 0 );
            ctilId = pr.getInteger( "ctilid", -1 );

            lastDialoguePortals = pr.getInteger( "lastdialogueportals", -1 );
            lastDidPlague = pr.getInteger( "lastdidplague", -1 );
            lastDidExpander = pr.getInteger( "lastdidexpander", -1 );
            lastDidBugs = pr.getInteger( "lastdidbugs", -1 );

            adsDisabled = pr.getBoolean( "adsdisabled", false );
            startBundle = pr.getBoolean( "startbundle", false );

            onLoadExtra( pr );

            SoundManager.setMusicVolume( pr.getFloat( "music", 1.0F ) );
            SoundManager.setSfxVolume( pr.getFloat( "sound", 0.5F ) );

        } else {
            // first load
            setDefaults();
        }

    }


    private void setDefaults() {

        // Goes through addCoins so the grant is saved at once, together with the "exists" flag.
        addCoins( 1000 );

    }


    /**
     * Takes 15 and clamps at zero, so 10 becomes 0. Only the "starfill" key is written.
     */
    private void decrementStarFill() {
        starFill -= 15;
        if ( starFill < 0 ) starFill = 0;
        saveInt( "starfill", starFill );
    }

    private void notifyStarsChanged( int lvlPack, int level, int stars ) {
        if ( listener != null ) listener.onTick( lvlPack, level, stars );
    }

    private void resetStarFillDay() {
        starFillDay = today();
        saveInt( "starfillday", starFillDay );
    }

    /**
     * Writes both values for one level and flushes. The rest of the state is left to saveState.
     */
    private void saveLevel( int type, int level ) {
        GameUtils.getPreferences().putInteger( levelKey( type, level ), stars[type][level] );
        GameUtils.getPreferences().putInteger( failKey( type, level ), failCounts[type][level] );
        GameUtils.getPreferences().flush();
    }

    private void saveAndNotify() {
        saveState();
        notifyChanged();
    }

    // slot 4 of the items holds the coins
    private void addCoins( int amount ) {
        // Adding -50 to 30 coins gives -20, which the next line clamps to 0.
        items.set( 4, items.get( 4 ) + amount );
        if ( items.get( 4 ) < 0 ) items.set( 4, 0 );

        saveAndNotify();
    }


    private void afterLoad() {
    }

    /**
     * Compares only the day of the month with dailyDay, which nextDay stores.
     */
    private boolean isNewDay() {
        return Calendar.getInstance().get( Calendar.DAY_OF_MONTH ) != dailyDay;
    }


    /**
     * Flushes pending writes and drops the singleton. The next getInstance() builds an empty
     * object that needs load() again.
     */
    public static void release() {
        if ( instance != null ) {
            instance.flushPrefs();
        }
        instance = null;
    }

    public static GameProgress getInstance() {
        if ( instance == null ) instance = new GameProgress();
        return instance;
    }

    private int today() {
        return Calendar.getInstance().get( Calendar.DAY_OF_MONTH );
    }

    private int getLastDidExpander() {
        return lastDidExpander;
    }

    public int getLastDialoguePortals() {
        return lastDialoguePortals;
    }

    /**
     * An unknown type returns 0, while a marker that was never stored is -1.
     */
    public int getLastDid( int dialogueType ) {
        switch ( dialogueType ) {
            case 1:
                return getLastDialoguePortals();
            case 2:
                return getLastDidPlague();
            case 3:
                return getLastDidExpander();
            case 4:
                return lastDidBugs;
        }
        return 0;
    }

    /**
     * An out-of-range index, or a call before load(), is printed and returns 0.
     */
    public int getFailCount( int type, int lev ) {
        try {
            return failCounts[type][lev];
        } catch ( Exception e ) {
            e.printStackTrace();
        }
        return 0;
    }

    public int getStars( int type, int lev ) {
        return ( isLevelValid( type, lev ) ? stars[type][lev] : 0 );
    }

    public long getRouletteTime() {
        return rouletteTime;
    }

    public int getStarFill() {
        return starFill;
    }

    public void load() {
        initArrays();
        init();
    }

    public boolean hasCtilId() {
        return ctilId >= 0;
    }

    /**
     * A tab with no starred levels gives -1, which stays below the limit.
     */
    public boolean isPackCompleted( int type ) {
        // The tab counts as done once the last level has stars. Example: with a limit of 20,
        // getLastCompletedLevel returns 19.
        return getLastCompletedLevel( type ) >= StageRules.getBaseLimit( type ) - 1;
    }

    public boolean isVoted() {
        return voted;
    }

    public boolean isEnabled() {
        return true;
    }

    public boolean isTutorialDone( int tut ) {
        return tutorials.get( tut );
    }

    /**
     * Fail counts grow only while the level has no stars. The level is saved in either case.
     */
    public void recordFail( int type, int lvl ) {
        try {
            if ( stars[type][lvl] == 0 ) {
                failCounts[type][lvl]++;
                System.out.println( "INCREASE FAIL ++" );
            }
            saveLevel( type, lvl );
        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }

    /**
     * Each roll always grants 500 coins (id 4) plus one random item from 0 to 3. Its count is
     * floor(random*3)+1, that is 1 to 3. The summary panel is queued before the items are added.
     * Star fill then drops by 15 and its day is set to today. rouletteTime is not changed here;
     * saveRouletteTime does that.
     */
    public void rollRoulette() {

        ArrayList<Counter> counters = new ArrayList<Counter>();

        counters.add( new Counter( 4, 500 ) );

        int[] itemIds = new int[]{ 0, 1, 2, 3 };
        int item = itemIds[( int ) ( Math.random() * 4 )];
        counters.add( new Counter( item, ( int ) ( Math.floor( Math.random() * 3 ) ) + 1 ) );

        ItemSummaryPanel summaryPanel = new ItemSummaryPanel( counters );
        SceneManager.getInstance().enqueue( summaryPanel );

        for ( Counter counter : counters ) {
            addItem( counter.getId(), counter.getValue() );
        }

        decrementStarFill();
        resetStarFillDay();
    }

    /**
     * Math.abs makes both removeCoins(50) and removeCoins(-50) take 50 coins.
     */
    public void removeCoins( int amount ) {
        addCoins( -Math.abs( amount ) );
    }

    public void gainCoins( int amount ) {
        addCoins( Math.abs( amount ) );
    }

    public void addStarFill( int amount ) {
        starFill += amount;
        saveState();
    }

    public void saveInt( String key, int value ) {
        Preferences pr = GameUtils.getPreferences();
        pr.putInteger( key, value );
        pr.flush();
    }

    /**
     * Only ids 0 to 3 can be bought. With too few coins the method returns without sound or
     * change. removeCoins and addItem each save and notify, and the last two lines repeat that
     * once more.
     */
    public void purchaseReward( int id ) {
        if ( RewardUtil.isValidIndex( id ) ) {
            if ( getCoins() >= RewardUtil.getCost( id ) ) {

                SoundManager.playSound( SoundManager.buySound );

                removeCoins( RewardUtil.getCost( id ) );
                addItem( id, 1 );
            } else {
                return;
            }

            saveState();
            notifyChanged();
        }
    }

    public void saveLong( String key, long value ) {
        Preferences pr = GameUtils.getPreferences();
        pr.putLong( key, value );
        pr.flush();
    }

    public boolean checkNewDay() {
        return isNewDay();
    }

    /**
     * Does nothing when Preferences is unavailable. "starfillday", "lastdidbugs" and
     * "roullauntime" are not written here; only their own saveInt or saveLong calls persist them.
     */
    public void saveState() {
        Preferences pr = GameUtils.getPreferences();
        if ( pr == null ) return;

        pr.putInteger( "dailystreak", dailyStreak );
        pr.putBoolean( "exists", true );
        for ( int n = 0; n < 5; n++ ) pr.putInteger( "item" + n, items.get( n ) );
        for ( int n = 0; n < 50; n++ ) pr.putBoolean( "tutor" + n, tutorials.get( n ) );
        pr.putFloat( "sound", SoundManager.getSfxVolume() );
        pr.putFloat( "music", SoundManager.getMusicVolume() );
        pr.putInteger( "lastlvlpack", lastLvlPack );
        pr.putInteger( "dailyday", dailyDay );
        pr.putInteger( "starfill", starFill );
        pr.putInteger( "coct", cocktailCount );
        pr.putInteger( "ctilid", ctilId );
        pr.putInteger( "lastdialogueportals", lastDialoguePortals );
        pr.putInteger( "lastdidplague", lastDidPlague );
        pr.putInteger( "lastdidexpander", lastDidExpander );
        pr.putBoolean( "adsdisabled", adsDisabled );
        pr.putBoolean( "startbundle", startBundle );
        pr.flush();
    }

    public boolean canRoulette() {
        // 20 * 60 * 1000 is 1,200,000 ms, that is 20 minutes since saveRouletteTime.
        return ( System.currentTimeMillis() - rouletteTime ) >= 20 * 60 * 1000;
    }

    public void notifyChanged() {
        if ( listener != null ) listener.onReset();
    }

    /**
     * item must be 0 to 4. After adding, every slot is clamped to at least zero, so a negative
     * count cannot push any item below 0.
     */
    public void addItem( int item, int count ) {
        items.set( item, items.get( item ) + count );
        for ( int n = 0; n < items.size(); n++ ) {
            if ( items.get( n ) < 0 ) items.set( n, 0 );
        }

        saveAndNotify();
    }

    public void setCtilId( int ctilId ) {
        this.ctilId = ctilId;
        saveState();
    }

    /**
     * Clamps the streak to 1..7. It is then kept only if dailyDay equals yesterday's day of the
     * month, and reset and saved otherwise. With today the 15th, dailyDay 14 keeps the streak,
     * while 12 resets it. On the 1st, yesterday is the last day of the previous month.
     */
    public void validateStreak() {
        if ( dailyStreak < 1 ) dailyStreak = 1;
        if ( dailyStreak > 7 ) dailyStreak = 7;

        Calendar yesterday = Calendar.getInstance();
        yesterday.add( Calendar.DAY_OF_MONTH, -1 );

        if ( yesterday.get( Calendar.DAY_OF_MONTH ) != dailyDay ) {
            dailyStreak = 1;
            saveState();
        }

    }

    public void setCocktailCount( int count ) {
        cocktailCount = count;
        saveAndNotify();
    }

    /**
     * Fonts are disposed before they are reloaded, so the new language's fonts replace the old
     * ones. The overlay is then reset and the screen manager moves to screen 1.
     */
    public void setLanguage( int language ) {
        LocalizedText.selectedLanguage = language;

        GameUtils.getPreferences().putInteger( "language", language ).flush();

        Fonts.dispose();
        Fonts.reloadFonts();


        ScreenManager.getInstance().resetOverlay();

        ScreenManager.getInstance().goTo( 1 );
    }

    public void setLastLvlPack( int page ) {
        lastLvlPack = page;
        saveState();
    }

    public void setLastDidExpander( int lastDid ) {
        this.lastDidExpander = lastDid;
        saveInt( "lastdidexpander", lastDidExpander );
    }

    public void flushPrefs() {
        try {
            if ( GameUtils.getPreferences() != null ) {
                GameUtils.getPreferences().flush();
            }
        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }

    public void setLastDidPlague( int lastDid ) {
        this.lastDidPlague = lastDid;
        saveInt( "lastdidplague", lastDidPlague );
    }

    public void setLastDialoguePortals( int lastDid ) {
        lastDialoguePortals = lastDid;
        saveInt( "lastdialogueportals", lastDialoguePortals );
    }

    public int getCtilId() {
        return ctilId;
    }

    /**
     * Types 1 to 4 map to the four markers, and any other type is ignored. Type 4 has no setter
     * and saves its key directly.
     */
    public void setLastDid( int dialogueType, int lastDid ) {
        switch ( dialogueType ) {
            case 1:
                setLastDialoguePortals( lastDid );
                break;
            case 2:
                setLastDidPlague( lastDid );
                break;
            case 3:
                setLastDidExpander( lastDid );
                break;
            case 4:
                lastDidBugs = lastDid;
                saveInt( "lastdidbugs", lastDidBugs );
        }
    }

    public int getCoins() {
        return items.get( 4 );
    }

    public void saveRouletteTime() {
        rouletteTime = System.currentTimeMillis();
        saveLong( "roullauntime", rouletteTime );
    }

    public int getCocktailCount() {
        return cocktailCount;
    }

    /**
     * Stars only ever rise: with 2 stored, 1 is ignored, while 3 is stored, saved and reported
     * through onTick.
     */
    public void updateStars( int levelTab, int level, int star ) {

        if ( isLevelValid( levelTab, level ) ) {
            if ( stars[levelTab][level] >= star ) return;
            stars[levelTab][level] = star;
            saveLevel( levelTab, level );
            notifyStarsChanged( levelTab, level, star );
        }
    }

    /**
     * Sums getLevelCount over the 5 tabs, i.e. it counts completed levels, not star values.
     */
    public int getCompletedLevelTotal() {
        // A tab with nothing completed gives -1 + 1 = 0.
        int total = 0;
        for ( int n = 0; n < 5; n++ ) {
            total += getLastCompletedLevel( n ) + 1;
        }
        return total;
    }

    public void setTutorialDone( int id ) {
        if ( tutorials.size() <= id ) return;
        tutorials.set( id, true );
        saveState();
    }

    public int getLevelCount( int lvlpack ) {
        return getLastCompletedLevel( lvlpack ) + 1;
    }

    /**
     * advanceStreak runs before dailyDay is moved to today, and both paths end in saveState.
     */
    public void nextDay() {
        advanceStreak();
        Calendar c = Calendar.getInstance();
        dailyDay = c.get( Calendar.DAY_OF_MONTH );
        saveState();
    }

    /**
     * Clamps the field in memory without saving.
     */
    public int getDailyStreak() {
        if ( dailyStreak < 1 ) dailyStreak = 1;
        if ( dailyStreak > 7 ) dailyStreak = 7;
        return dailyStreak;
    }

    public int getItem( int id ) {
        return items.get( id );
    }

    /**
     * Returns the index before the first level with no stars: with stars 3, 2, 0, … it returns 1.
     * A tab that is fully starred returns limit - 1. A missing tab, or arrays not yet built,
     * returns -1.
     */
    public int getLastCompletedLevel( int levelTab ) {
        try {
            for ( int lvl = 0; lvl < StageRules.getBaseLimit( levelTab ); lvl++ ) {
                if ( stars[levelTab][lvl] == 0 ) return lvl - 1;
            }
        } catch ( Exception e ) {
            return -1;
        }
        return StageRules.getBaseLimit( levelTab ) - 1;
    }

    public int getLastLvlPack() {
        return lastLvlPack;
    }
}
