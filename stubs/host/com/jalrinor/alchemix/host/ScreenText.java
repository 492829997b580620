package com.jalrinor.alchemix.host;

import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.esotericsoftware.spine.AnimationState;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * What a person sees, as text: the current screen's class, then each visible node of the game's
 * scene graph (app.actor.SceneNode) with its class, position and size in screen pixels (origin top
 * left) and the text or image it shows. The scene is the loading screen of GameScreen until loading
 * ends, then the current scene of app.screen.flow.ScreenManager; the panels and effects of
 * app.actor.scene.SceneManager and the fade overlay lie above it, and above all any Android views
 * with text laid over the game's view. The game's nodes are read by reflection, so the game holds
 * nothing for this.
 */
final class ScreenText {
    private static final String[] NAMED = {"com.jalrinor.alchemix.atlas.SpriteRegions",
            "com.jalrinor.alchemix.atlas.GameRegions", "com.jalrinor.alchemix.atlas.Panels",
            "com.jalrinor.alchemix.atlas.Textures"};

    private final StringBuilder out = new StringBuilder();
    private final Map<Object, String> names = new IdentityHashMap<>();

    static String of(AndroidApplication app) throws Exception {
        ScreenText screen = new ScreenText().read(app.getApplicationListener());
        screen.views(app.getWindow().getDecorView());
        return screen.toString();
    }

    private ScreenText read(Object game) throws Exception {
        if (!game.getClass().getName().equals("com.jalrinor.alchemix.GameScreen")) {
            out.append("screen: ").append(game.getClass().getName()).append('\n');
            return this;
        }
        ClassLoader loader = game.getClass().getClassLoader();
        nameResources(loader);
        Object screens = field(Class.forName("app.screen.flow.ScreenManager", false, loader), null, "instance");
        Object loading = field(game.getClass(), game, "currentScreen");
        if ((Integer) field(game.getClass(), game, "state") != 8 || screens == null) {
            out.append("screen: loading\n");
            node(loading, 1);
        } else {
            Object scene = field(screens.getClass(), screens, "currentScene");
            out.append("screen: ").append(scene == null ? "none" : scene.getClass().getName())
                    .append(" (scene ").append(field(screens.getClass(), screens, "lastState")).append(")\n");
            node(scene, 1);
        }
        Object overlays = field(Class.forName("app.actor.scene.SceneManager", false, loader), null, "instance");
        if (overlays != null) {
            for (Object effect : (List<?>) field(overlays.getClass(), overlays, "effects")) node(effect, 1);
            List<?> queue = (List<?>) field(overlays.getClass(), overlays, "queue");
            if (queue.isEmpty()) node(field(overlays.getClass(), overlays, "backdrop"), 1);
            for (int i = queue.size() - 1; i >= 0; i--) {
                if (i == 0) node(field(overlays.getClass(), overlays, "backdrop"), 1);
                node(queue.get(i), 1);
            }
            node(field(overlays.getClass(), overlays, "overlay"), 1);
        }
        if (screens != null) node(field(screens.getClass(), screens, "fadeOverlay"), 1);
        return this;
    }

    /** Writes the node and its visible children; a hidden or wholly transparent node shows none. */
    private void node(Object node, int depth) throws Exception {
        if (node == null || (Boolean) field(sceneNode(node), node, "hidden")) return;
        float alpha = (Float) call(node, "getWorldAlpha");
        if (alpha <= 0) return;
        int mark = out.length();
        String type = node.getClass().getName();
        out.append("  ".repeat(depth)).append(type.substring(type.lastIndexOf('.') + 1));
        out.append(String.format(" at %.0f,%.0f size %.0fx%.0f", (Float) call(node, "getWorldX"),
                (Float) call(node, "getWorldY"), (Float) call(node, "getWidth"), (Float) call(node, "getHeight")));
        if (alpha < 1) out.append(String.format(" alpha %.2f", alpha));
        boolean onScreen = !(Boolean) call(node, "isClipped");
        Object region = onScreen ? field(sceneNode(node), node, "region") : null;
        Object text = onScreen && has(node, "getText") && !"".equals(call(node, "getText")) ? call(node, "getText") : null;
        String drawn = drawing(node);
        if (region != null) out.append(" shows ").append(describe((TextureRegion) region));
        if (text != null) out.append(" text \"").append(text).append('"');
        if (drawn != null) out.append(drawn);
        if (field(sceneNode(node), node, "bufferRegion") != null) out.append(" baked into one image");
        out.append('\n');
        int self = out.length();
        for (String list : new String[] {"backChildren", "frontChildren"}) {
            for (Object child : (List<?>) field(sceneNode(node), node, list)) node(child, depth + 1);
        }
        // A node that shows nothing itself is written only as the parent of one that does.
        if (out.length() == self && region == null && text == null && drawn == null) out.setLength(mark);
    }

    /** Writes the Android views with text that lie over the game's own view (its GLSurfaceView). */
    private void views(View view) {
        if (view.getVisibility() != View.VISIBLE || view instanceof SurfaceView) return;
        if (view instanceof TextView) {
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            out.append(String.format("  view %s at %d,%d size %dx%d text \"%s\"%n", view.getClass().getSimpleName(),
                    at[0], at[1], view.getWidth(), view.getHeight(), ((TextView) view).getText()));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            views(((ViewGroup) view).getChildAt(i));
        }
    }

    private String describe(TextureRegion region) {
        String name = names.get(region);
        String texture = names.getOrDefault(region.getTexture(), file(region.getTexture()));
        String cut = region.getRegionX() + "," + region.getRegionY() + " " + region.getRegionWidth() + "x"
                + region.getRegionHeight();
        return name == null ? texture + " " + cut : name + " (" + texture + " " + cut + ")";
    }

    private static String file(Texture texture) {
        TextureData data = texture.getTextureData();
        return data instanceof FileTextureData ? ((FileTextureData) data).getFileHandle().path() : "texture";
    }

    /** Names each region and texture that the game's atlas classes hold in a static field. */
    private void nameResources(ClassLoader loader) throws Exception {
        for (String holder : NAMED) {
            Class<?> type = Class.forName(holder, false, loader);
            for (Field field : type.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) continue;
                field.setAccessible(true);
                Object value = field.get(null);
                if (value instanceof TextureRegion || value instanceof Texture) {
                    names.putIfAbsent(value, type.getSimpleName() + "." + field.getName());
                }
            }
        }
    }

    /**
     * Tells of a node that draws in its own way (a Spine skeleton, particles, a sprite cache), with
     * the animation a skeleton plays; null for a node that draws only its region.
     */
    private static String drawing(Object node) throws Exception {
        for (Class<?> c = node.getClass(); c != sceneNode(node); c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (!m.getName().equals("renderSelf") && !m.getName().equals("render")) continue;
                if (c.getName().equals("com.jalrinor.alchemix.ui.font.FontLabel")) return null;
                for (Field f : node.getClass().getDeclaredFields()) {
                    if (!f.getType().getName().equals("com.esotericsoftware.spine.AnimationState")) continue;
                    f.setAccessible(true);
                    AnimationState state = (AnimationState) f.get(node);
                    AnimationState.TrackEntry entry = state == null ? null : state.getCurrent(0);
                    if (entry != null) return " draws animation \"" + entry.getAnimation().getName() + '"';
                }
                return " draws itself";
            }
        }
        return null;
    }

    private static Class<?> sceneNode(Object node) {
        Class<?> c = node.getClass();
        while (!c.getName().equals("app.actor.SceneNode")) c = c.getSuperclass();
        return c;
    }

    private static Object field(Class<?> owner, Object target, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    private static boolean has(Object target, String name) {
        try {
            target.getClass().getMethod(name);
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    private static Object call(Object target, String name) throws Exception {
        Method method = target.getClass().getMethod(name);
        method.setAccessible(true);
        return method.invoke(target);
    }

    @Override
    public String toString() {
        return out.toString();
    }
}
