/*
 * Node of a 2D scene graph with an offset from its parent, size, scale, rotation, tint, an
 * optional texture region and two child lists. The back children draw before the node and the
 * front children draw after it. update applies the anchor, fires the updater and then updates the
 * children. render tints the batch and sets the scissor, draws back children, self and front
 * children, then restores the batch. Positions are top-down and become bottom-up only when drawn.
 * After bakeToTexture the node draws one cached screen-sized image, and it stops updating and
 * drawing its children until releaseBuffer or disposeRecursive frees the buffer.
 */
package app.actor;

import app.callback.Trigger;
import app.scene.ui.TextLabel;
import app.core.DisplayState;
import app.core.GameUtils;
import app.core.TouchInput;
import app.game.physics.ScreenRect;
import com.jalrinor.alchemix.view.decor.background.CompositeSprite;
import com.jalrinor.alchemix.shader.ShaderEffect;
import com.jalrinor.alchemix.ui.font.FontLabel;
import com.jalrinor.alchemix.ui.font.WrappedFontLabel;
import com.jalrinor.alchemix.resources.Shaders;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

public class SceneNode {
    /**
     * Pixel offset from the parent's world position, or from the screen origin for a root node, on
     * a top-down y axis.
     */
    private float offsetX = 0;
    private float offsetY = 0;
    private float width = 0;
    private float height = 0;
    private float rotation = 0;
    private float scaleX = 1;
    private float scaleY = 1;
    private float alpha = 1f;
    /**
     * Rotation and scale origin as fractions of the size, stored bottom-up for the batch, so
     * setPivot flips y.
     */
    private float pivotX = 0.5f;
    private float pivotY = 0.5f;
    /**
     * Tint multiplied into the batch color during render, so it compounds down the tree.
     */
    private float red = 1.0f;
    private float green = 1.0f;
    private float blue = 1.0f;
    /**
     * Set only by markFinished and never cleared here; owners read it through isFinished.
     */
    private boolean finished = false;
    private boolean blending = true;
    /**
     * Fired once per update before the children update, and skipped while baked.
     */
    private Trigger updater;
    private TextureRegion region;
    /**
     * Drawn after the node itself, so later entries appear on top.
     */
    protected ArrayList<SceneNode> frontChildren = new ArrayList<>();
    /**
     * Drawn before the node itself, so they appear behind it.
     */
    private ArrayList<SceneNode> backChildren = new ArrayList<>();
    private SceneNode parent = null;
    private ShaderProgram shader = null;
    private ShaderEffect shaderHolder = null;
    private boolean hidden = false;
    /**
     * Blend factors set on the batch while this node and its subtree draw.
     */
    private int srcBlend = GL20.GL_SRC_ALPHA;
    private int dstBlend = GL20.GL_ONE_MINUS_SRC_ALPHA;
    /**
     * While true, each update recenters the node at anchorX and anchorY, overriding any offset set
     * since the last update.
     */
    private boolean anchored = false;
    private float anchorX = 0;
    private float anchorY = 0;
    /**
     * Bottom-up screen rectangle pushed on the ScissorStack around this subtree and used by
     * isClipped for culling.
     */
    protected ScreenRect scissor = null;
    /**
     * When true, the enclosing scissor is lifted while this subtree draws, so it can draw outside
     * its parent's clip.
     */
    private boolean clipping = false;
    /**
     * Checked only by renderTinted, so it hides the subtree from bakes but not from render.
     */
    private boolean drawDisabled = false;

    /**
     * Flipped view of the frame buffer texture. When set, drawTexture draws it in place of region.
     */
    private TextureRegion bufferRegion;
    /**
     * Non-null only after a successful bake. It makes update, renderChildren and
     * renderBackChildren return early.
     */
    protected FrameBuffer frameBuffer;

    public SceneNode() {

    }

    public SceneNode(TextureRegion region) {
        this.setRegion(region);
    }

    private void renderBackChildren(SpriteBatch canvas) {

        // A baked image already holds the back children, so drawing them again would draw them
        // twice.
        if (this.frameBuffer != null) return;

        for (int i = 0; i < backChildren.size(); i++) {
            backChildren.get(i).render(canvas);
        }
    }

    private void setParent(SceneNode node) {
        parent = node;
    }

    /**
     * Front children update before back children, the reverse of their draw order.
     */
    private void updateChildren() {
        for (int i = 0; i < frontChildren.size(); i++) {
            frontChildren.get(i).update();
        }
        for (int i = 0; i < backChildren.size(); i++) {
            backChildren.get(i).update();
        }
    }

    private void applyAnchor() {
        if (anchored) {
            setCenter(anchorX, anchorY);
        }
    }

    /**
     * The shader must be bound before uniforms are set, which is why bind comes first.
     */
    private void applyShaderUniforms() {
        shader.bind();
        // Passes the region's texture coordinates so the shader can find the sprite's bounds
        // within a shared texture.
        setShaderFloat("u_u1", getRegion().getU());
        setShaderFloat("u_u2", getRegion().getU2());
        setShaderFloat("u_v1", getRegion().getV());
        setShaderFloat("u_v2", getRegion().getV2());

        if (shaderHolder != null) {
            shaderHolder.prepare();
        }

        applyExtraUniforms();

        shader.end();
    }

    /**
     * The anchor is applied before the updater fires, so the updater sees the anchored position
     * and may still move the node for this frame.
     */
    public void update() {
        if (frameBuffer != null) return;
        applyAnchor();
        if (updater != null) {
            updater.fire();
        }
        updateChildren();
    }

    /**
     * Takes y in pixels, not as a fraction like setCenterY, and places the node's vertical center
     * there.
     */
    public void alignCenterY(float y) {
        setOffsetY(y);
        addOffsetY(-getHeight() / 2);
    }

    /**
     * Hidden nodes skip their whole subtree, and the batch state is left untouched.
     */
    public void render(SpriteBatch canvas) {
        if (hidden) return;

        // The components are copied out because getColor returns the batch's own Color object,
        // which the next setColor changes.
        Color oldColor = canvas.getColor();

        float r = oldColor.r;
        float g = oldColor.g;
        float b = oldColor.b;
        float a = oldColor.a;

        // Multiplying by the inherited color makes tints compound. For example, an alpha of 0.5
        // under a parent drawn at 0.5 gives 0.25.
        canvas.setColor(r * red, green * g, blue * b, a * alpha);
        canvas.setBlendFunction(srcBlend, dstBlend);

        Rectangle oldScissor = null;

        // Each flush is counted in DisplayState.flushCount. The batch must be flushed before the
        // scissor changes, or sprites already queued would be clipped by the wrong rectangle.
        if (clipping) {
            // Lift the enclosing scissor while this node is drawn
            DisplayState.flushCount++;
            canvas.flush();
            // The popped rectangle is kept so it can be pushed back after this subtree draws.
            oldScissor = ScissorStack.popScissors();

        }

        boolean scissorSet = false;
        if (scissor != null) {
            DisplayState.flushCount++;
            canvas.flush();
            // pushScissors returns false for a rectangle with no visible area and leaves the stack
            // unchanged, so the result decides the pop below.
            scissorSet = ScissorStack.pushScissors(scissor);
        }

        renderBackChildren(canvas);

        renderSelf(canvas);
        renderChildren(canvas);

        if (scissor != null) {
            // Popping only after a successful push keeps the stack balanced for the enclosing
            // nodes.
            if (scissorSet) {
                DisplayState.flushCount++;
                canvas.flush();
                ScissorStack.popScissors();
            }
        }

        if (clipping) {
            // The old scissor is restored only if one was actually popped.
            if (oldScissor != null) {
                DisplayState.flushCount++;
                canvas.flush();
                ScissorStack.pushScissors(oldScissor);
            }
        }

        // Puts back standard alpha blending and the saved color, so siblings drawn later do not
        // inherit this node's blend or tint.
        canvas.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        canvas.setColor(r, g, b, a);
    }

    /**
     * The y argument is the sprite's bottom edge in batch space. For example, a screen height of
     * 720, world y of 100 and height of 50 give 720 - 150 = 570. The rotation is negated because
     * the y axis is flipped.
     */
    protected void drawTexture(SpriteBatch canvas) {

        if (bufferRegion != null) {
            // The baked image covers the whole screen, so it is drawn at the origin at its own
            // size.
            canvas.draw(bufferRegion, 0, 0);
            return;
        }

        // Node positions are top-down, the batch draws bottom-up
        canvas.draw(region,
                getWorldX(),
                DisplayState.height - (getWorldY() + getHeight()),
                pivotX * width,
                pivotY * height,
                getWidth(),
                getHeight(),
                getScaleX(),
                getScaleY(),
                -getRotation());
    }

    /**
     * Draws only this node's own image. Children are drawn by render.
     */
    protected void renderSelf(SpriteBatch canvas) {
        // Culled when the node's rectangle misses its scissor, or misses the screen when no
        // scissor is set.
        if (isClipped()) return;

        if (region == null && bufferRegion == null) return;


        if (shader != null) {
            DisplayState.flushCount++;

            // Ending the batch flushes sprites queued under the previous shader before the switch.
            canvas.end();
            if (shader != null) {
                canvas.setShader(shader);

                applyShaderUniforms();
            }

            canvas.begin();
        }

        // With blending off, the batch draws this single sprite unblended.
        if (!blending) canvas.disableBlending();

        drawTexture(canvas);

        if (!blending) canvas.enableBlending();

        // Restarts the batch with the default sprite shader, so later sprites are not drawn with
        // this node's shader.
        if (shader != null) {
            DisplayState.flushCount++;
            canvas.end();
            canvas.setShader(Shaders.spriteShader);
            canvas.begin();
        }
    }

    protected void applyExtraUniforms() {

    }



    /**
     * Frees baked buffers throughout the subtree. A failed dispose is printed and the references
     * are still cleared.
     */
    public void disposeRecursive() {
        if (frameBuffer != null) {
            try {
                frameBuffer.dispose();
            } catch (Exception e) {
                e.printStackTrace();
            }
            frameBuffer = null;
            bufferRegion = null;
        }

        for (int i = 0; i < frontChildren.size(); i++) {
            frontChildren.get(i).disposeRecursive();
        }
        for (int i = 0; i < backChildren.size(); i++) {
            backChildren.get(i).disposeRecursive();
        }
    }

    /**
     * Draws the subtree in one pass with each node's world color already applied, and ignores
     * shaders, scissors, blend settings and hidden. bakeToTexture uses it to fill the frame
     * buffer.
     */
    protected void renderTinted(SpriteBatch canvas) {

        if (drawDisabled) return;

        // Copied, unlike in render, so the later setColor call cannot alter the saved value.
        Color oldColor = new Color(canvas.getColor());

        // Sets the color outright instead of multiplying it, because the world color already
        // includes the ancestors.
        canvas.setColor(getWorldRed(), getWorldGreen(), getWorldBlue(), getWorldAlpha());

        for (int i = 0; i < backChildren.size(); i++) {
            backChildren.get(i).renderTinted(canvas);
        }
        if (getRegion() != null) {
            canvas.draw(getRegion(),
                    getWorldX(),
                    DisplayState.height - (getWorldY() + getHeight()),
                    pivotX * width,
                    pivotY * height,
                    width,
                    height,
                    getScaleX(),
                    getScaleY(),
                    -getRotation());

        }
        for (int i = 0; i < frontChildren.size(); i++) {
            frontChildren.get(i).renderTinted(canvas);
        }
        canvas.setColor(oldColor);
    }

    /**
     * Clamped to 0..1, so 1.3 becomes 1 and -0.2 becomes 0. setColor and setColorPacked do not
     * clamp.
     */
    public void setAlpha(float alpha) {
        this.alpha = alpha;
        if (this.alpha > 1) {
            this.alpha = 1;
        }
        if (this.alpha < 0) {
            this.alpha = 0;
        }
    }

    public float getAverageScale() {
        return (scaleX + scaleY) / 2;
    }

    /**
     * This renders the subtree once into a screen-sized RGBA frame buffer, and the node then draws
     * only that image. The region is flipped because frame buffer textures are stored upside down.
     * If anything fails, the node goes back to normal rendering. A buffer from an earlier bake is
     * freed first.
     */
    public void bakeToTexture() {
        try {
            releaseBuffer();

            SpriteBatch bakeBatch = new SpriteBatch();
            bakeBatch.begin();

            frameBuffer = new FrameBuffer(Pixmap.Format.RGBA8888, DisplayState.width, DisplayState.height, false);
            frameBuffer.begin();
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

            // A fresh background is drawn first, so the baked image is opaque where the subtree
            // leaves gaps.
            CompositeSprite background = new CompositeSprite();
            background.renderTinted(bakeBatch);

            renderTinted(bakeBatch);

            // The batch must end while the frame buffer is still bound, or its queued sprites
            // would be drawn to the screen instead.
            bakeBatch.end();
            bakeBatch.dispose();

            frameBuffer.end();

            bufferRegion = new TextureRegion(frameBuffer.getColorBufferTexture(), 0, 0, DisplayState.width, DisplayState.height);
            bufferRegion.flip(false, true);
        } catch (Exception e){
            releaseBuffer();
            e.printStackTrace();
        }
    }

    public SceneNode setPosition(float x, float y) {
        setOffsetX(x);
        setOffsetY(y);
        return this;
    }

    public void addRotation(float degrees) {
        rotation += degrees;
    }

    public void setBlending(boolean blending){
        this.blending = blending;
    }

    public void setUniformSize(float size) {
        fitInside(size, size);
    }

    /**
     * The child is attached before sizing so its width is a fraction of this node's width. It is
     * centered after sizing because centering subtracts half of the final size.
     */
    public SceneNode addBackRegionNode(TextureRegion textureRegion, float width, float x, float y) {
        SceneNode node = new SceneNode(textureRegion);
        addBackChild(node);
        node.setWidthKeepAspect(width);
        node.setCenter(x, y);
        return node;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public SceneNode addRegionNode(TextureRegion textureRegion, float width, float x, float y) {
        SceneNode node = new SceneNode(textureRegion);
        addChild(node);
        node.setWidthKeepAspect(width);
        node.setCenter(x, y);
        return node;
    }

    public SceneNode addFittedRegionNode(TextureRegion textureRegion, float width, float height, float x, float y) {
        SceneNode node = new SceneNode(textureRegion);
        addChild(node);
        node.fitInside(width, height);
        node.setCenter(x, y);
        return node;
    }

    /**
     * Packs the tint into an RGBA8888 int, which setColorPacked reads back.
     */
    public int getPackedColor() {
        return Color.rgba8888(red, green, blue, alpha);
    }

    public float getRotation() {
        return rotation;
    }

    /**
     * Searches only the front children and returns -1 when the node is not among them.
     */
    public int indexOfChild(SceneNode node) {
        return frontChildren.indexOf(node);
    }

    public TextLabel addLabelNode(TextureRegion textureRegion, float width, float x, float y) {
        TextLabel textLabel = new TextLabel(textureRegion);
        addChild(textLabel);
        textLabel.setWidthKeepAspect(width);
        textLabel.setCenter(x, y);
        return textLabel;
    }

    /**
     * The text is added after the width is set and before centering, so centering uses the final
     * label size.
     */
    public TextLabel addLabelNode(TextureRegion textureRegion, String text, BitmapFont font, int color, float width, float x,
                                  float y) {
        TextLabel textLabel = new TextLabel(textureRegion);
        addChild(textLabel);
        textLabel.setWidthKeepAspect(width);
        textLabel.addTextFull(font, text, 0.5f, 0.5f, color);
        textLabel.setCenter(x, y);
        return textLabel;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    /**
     * x and y are fractions with y measured top-down. For example, setPivot(0.5f, 0) stores pivotY
     * 1, which is the top edge in batch space.
     */
    public void setPivot(float x, float y) {
        this.pivotX = x;
        this.pivotY = 1 - y;
    }

    public float getOffsetY() {
        return offsetY;
    }

    /**
     * Width is a fraction of the reference width and height is a fraction of the reference height.
     * If keeping the aspect at that width would be too tall, the node is fitted by height instead.
     */
    public void fitInside(float width, float height) {
        setWidthKeepAspect(width);
        // For example, a 200x100 region under a 1000x400 parent with fitInside(0.8f, 0.1f) first
        // gets 800x400. Since 400/400 = 1 > 0.1, it is refitted to 80x40.
        if ((this.getHeight() / getReferenceHeight()) > height) {
            this.scaleToHeight(height);
        }
    }

    /**
     * Converts a fraction of the reference height into a pixel offset.
     */
    public void setOffsetYScaled(float y) {

        setOffsetY(y * getReferenceHeight());
    }

    public void fitToReference() {
        setWidth(getReferenceWidth());
        setHeight(getReferenceHeight());
    }

    public void setSize(float width, float height) {
        setWidth(width);
        setHeight(height);
    }

    public void copySizeFrom(SceneNode node) {
        setWidth(node.getWidth());
        setHeight(node.getHeight());
    }

    /**
     * Sizes given as fractions are measured against the parent's size, or against the screen for a
     * root node.
     */
    public float getReferenceHeight() {
        return this.hasParent() ? parent.getHeight() : DisplayState.height;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public float getHeight() {
        return height;
    }

    public float getAlpha() {
        return alpha;
    }

    /**
     * The index must lie between 0 and the front list size, or ArrayList throws. The parent is set
     * even when the node is already present.
     */
    public void insertChild(SceneNode node, int index) {
        if (!frontChildren.contains(node)) {
            frontChildren.add(index, node);
        }
        node.setParent(this);
    }

    /**
     * With recursive false, only direct children are checked. With it true, the whole subtree is
     * searched.
     */
    public boolean hasChildDeep(SceneNode node, boolean recursive) {

        if (frontChildren.contains(node) || backChildren.contains(node)) {
            return true;
        }

        if (recursive) {
            for (int i = 0; i < frontChildren.size(); i++) {
                if (frontChildren.get(i).hasChildDeep(node, true)) {
                    return true;
                }
            }
            for (int i = 0; i < backChildren.size(); i++) {
                if (backChildren.get(i).hasChildDeep(node, true)) {
                    return true;
                }
            }
        }

        return false;
    }


    /**
     * Coordinates are fractions of the reference size, as in setCenter. Nothing in this class
     * turns anchoring off again.
     */
    public void setAnchor(float x, float y) {
        anchored = true;
        anchorX = x;
        anchorY = y;
    }

    /**
     * Copies raw offsets, so the two nodes line up on screen only if their parents share a world
     * position.
     */
    public SceneNode copyPositionFrom(SceneNode node) {
        setOffsetX(node.getOffsetX());
        setOffsetY(node.getOffsetY());
        return this;
    }

    public FontLabel addTextNode(BitmapFont font, String text, float x, float y) {
        FontLabel fontLabel = new FontLabel(font, text);
        addChild(fontLabel);
        fontLabel.setCenter(x, y);
        return fontLabel;
    }

    public float getScaleX() {
        return scaleX;
    }

    public void clearRegion() {
        this.region = null;
    }

    public void setOffsetXScaled(float x) {

        setOffsetX(x * getReferenceWidth());

    }

    public float getReferenceWidth() {
        return this.hasParent() ? parent.getWidth() : DisplayState.width;
    }

    /**
     * The int is read as RGBA8888, the layout getPackedColor produces.
     */
    public void setColorPacked(int color) {
        Color colorObj = new Color(color);
        this.red = colorObj.r;
        this.green = colorObj.g;
        this.blue = colorObj.b;
        this.alpha = colorObj.a;
    }

    public void setColor(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    /**
     * Red, green and blue combine only with the direct parent's own value, while getWorldAlpha
     * multiplies the whole ancestor chain.
     */
    protected float getWorldRed() {
        return red * (parent == null ? 1 : parent.red);
    }

    /**
     * Back children stay, and the removed nodes keep their parent reference.
     */
    public void clearChildren() {
        frontChildren.clear();
    }

    public SceneNode setScaleX(float scaleX) {
        this.scaleX = scaleX;
        return this;
    }

    protected float getWorldGreen() {
        return green * (parent == null ? 1 : parent.green);
    }

    public void alignCenter(float x, float y) {
        alignCenterX(x);
        alignCenterY(y);
    }

    /**
     * Does nothing unless both nodes are front children. Swapping exchanges their draw order.
     */
    public void swapChildren(SceneNode node, SceneNode node2) {
        if (frontChildren.contains(node) && frontChildren.contains(node2)) {
            int index = indexOfChild(node);
            int index2 = indexOfChild(node2);
            frontChildren.set(index, node2);
            frontChildren.set(index2, node);
        }
    }

    public SceneNode getParent() {
        return parent;
    }

    public void setScale(float scale) {
        this.scaleX = scale;
        this.scaleY = scale;
    }

    public boolean containsChild(SceneNode node) {
        return hasChildDeep(node, false);
    }

    /**
     * x is a fraction of the reference width. For example, 0.5 under a 1000-wide parent with a
     * 200-wide node gives an offset of 500 - 100 = 400.
     */
    public void setCenterX(float x) {
        setOffsetXScaled(x);
        addOffsetX(-getWidth() / 2);
    }

    protected float getWorldBlue() {
        return blue * (parent == null ? 1 : parent.blue);
    }

    /**
     * target is a fraction of the parent's or the screen's height. The width follows the region's
     * aspect, and nothing changes without a region.
     */
    public void scaleToHeight(float target) {
        if (getRegion() == null) {
            return;
        }
        setHeight(target * (this.parent == null ? DisplayState.height : this.parent.getHeight()));
        setWidth(getRegion().getRegionWidth() * getHeight() / getRegion().getRegionHeight());
    }

    public TextureRegion getRegion() {
        return region;
    }

    /**
     * Pixel counterpart of setCenterX: x is taken as the pixel center.
     */
    public void alignCenterX(float x) {
        setOffsetX(x);
        addOffset(-getWidth() / 2, 0);
    }

    /**
     * Moving the node to the end of the list makes it draw last, so it appears on top of its
     * siblings.
     */
    public void moveChildToFront(SceneNode node) {
        if (frontChildren.contains(node)) {
            if (frontChildren.size() >= 2) {
                frontChildren.remove(node);
                frontChildren.add(node);
            }
        }
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    /**
     * The size is in pixels and is divided by the reference sizes here.
     */
    public void fitInsideSquare(float size) {

        // For example, 100 px under a 1000x500 reference becomes fitInside(0.1f, 0.2f).
        float targetWidth = size / getReferenceWidth();
        float targetHeight = size / getReferenceHeight();
        fitInside(targetWidth, targetHeight);
    }

    public void setShader(ShaderProgram shader) {
        this.shader = shader;
    }

    /**
     * Looks up the uniform location by name on every call, and it expects the shader to be bound
     * already.
     */
    protected void setShaderFloat(String name, float value) {
        shader.setUniformf(shader.getUniformLocation(name), value);
    }

    public boolean isJustPressedInside() {
        return TouchInput.isJustPressed() && isTouchInside();
    }

    public void addOffset(float x, float y) {
        addOffsetX(x);
        addOffsetY(y);
    }

    /**
     * The references are cleared even if dispose throws, so the node always returns to normal
     * rendering.
     */
    public void releaseBuffer() {

        try {
            if (frameBuffer != null) {
                frameBuffer.dispose();
            }
            bufferRegion = null;
            frameBuffer = null;
        } catch (Exception e){
            bufferRegion = null;
            frameBuffer = null;
        }

    }

    /**
     * Passing null installs the default sprite shader, which is still non-null, so renderSelf
     * keeps restarting the batch around this node.
     */
    public void setShaderHolder(ShaderEffect shaderHolder) {
        this.shaderHolder = shaderHolder;
        setShader(shaderHolder == null ? Shaders.spriteShader : shaderHolder.getProgram());
    }

    /**
     * Inverse of setCenterY: it turns the pixel offset back into a center fraction of the
     * reference height.
     */
    public float getRelativeCenterY() {
        return (getOffsetY() + getHeight() * 0.5f) / getReferenceHeight();
    }

    /**
     * World center in pixels on the top-down axis. ParticleNode flips its y for the batch.
     */
    public float getAbsoluteCenterX() {
        return getWorldX() + (getWidth() / 2);
    }

    public void addOffsetX(float x) {
        offsetX += x;
    }

    public boolean hasParent() {
        return parent != null;
    }

    public float getScaleY() {
        return scaleY;
    }

    public WrappedFontLabel addFontLabel(BitmapFont bitmapFont, String text, float posX, float posY, float width) {
        WrappedFontLabel fontLabel = new WrappedFontLabel(bitmapFont, text, width);
        addChild(fontLabel);
        fontLabel.setCenter(posX, posY);
        return fontLabel;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }

    /**
     * Skipped when baked, because the cached image already contains the children.
     */
    protected void renderChildren(SpriteBatch batch) {
        if (this.frameBuffer != null) return;
        for (int i = 0; i < frontChildren.size(); i++) {
            frontChildren.get(i).render(batch);
        }
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getRelativeCenterX() {
        return (getOffsetX() + getWidth() * 0.5f) / getReferenceWidth();
    }

    public void setCenterY(float y) {
        setOffsetYScaled(y);
        addOffsetY(-getHeight() / 2);
    }

    /**
     * Recursive, so alpha multiplies every ancestor's value: 0.5 under 0.5 under 1 gives 0.25.
     */
    public float getWorldAlpha() {
        return alpha * (hasParent() ? parent.getWorldAlpha() : 1);
    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * The width is a fraction of the reference width. For example, 0.5 with a 1280-wide parent
     * gives width 640, and the height follows the region's aspect ratio.
     */
    public void setWidthKeepAspect(float width) {
        if (getRegion() == null) { // Avoids a later NullPointerException
            return;
        }
        setWidth(
                width *
                        (this.parent == null ?
                                DisplayState.width :
                                this.parent.getWidth()
                        )
        );
        // For example, a 256x128 region at width 640 gets height 640 * 128 / 256 = 320.
        setHeight(
                this.getRegion().getRegionHeight() * this.getWidth() / this.getRegion().getRegionWidth()
        );
    }

    public void resetSize() {
        setWidth(DisplayState.width);
        setHeight(DisplayState.height);
    }

    public float getOffsetX() {
        return offsetX;
    }

    /**
     * Duplicates are not added again, but the node is reparented either way. The node is not
     * removed from any earlier parent's lists.
     */
    public void addChild(SceneNode node) {
        if (!frontChildren.contains(node)) {
            frontChildren.add(node);
        }
        node.setParent(this);
    }

    public void markFinished() {
        this.finished = true;
    }

    /**
     * Sums the offsets up the parent chain. Parent scale and rotation are not applied.
     */
    public float getWorldX() {
        return parent == null ? offsetX : parent.getWorldX() + offsetX;
    }

    public void setTexture(Texture texture) {
        setRegion(new TextureRegion(texture));
    }

    public void setCenter(float x, float y) {
        setCenterX(x);
        setCenterY(y);
    }

    public float getWidth() {
        return width;
    }

    /**
     * Removes the node from both lists but leaves its parent reference as it was.
     */
    public void removeChild(SceneNode node) {
        backChildren.remove(node);
        frontChildren.remove(node);
    }

    public void addOffsetY(float y) {
        offsetY += y;
    }

    public boolean isClipped() {
        ScreenRect clippedScissor = scissor;

        // The scissor's y is converted to top-down. For example, on a 720-high screen a scissor at
        // y 100 with height 200 covers top-down y 420 to 620. Only this node's own scissor is
        // tested, not its ancestors'.
        if (clippedScissor != null) {
            // The scissor rectangle is in bottom-up screen coordinates
            return !GameUtils.overlaps(
                    getWorldX(), getWorldY(), getWidth(), getHeight(),
                    clippedScissor.x, DisplayState.height - (clippedScissor.y + clippedScissor.height), clippedScissor.width, clippedScissor.height);
        } else {
            return !GameUtils.overlaps(
                    getWorldX(), getWorldY(), getWidth(), getHeight(),
                    0, 0, DisplayState.width, DisplayState.height);
        }
    }

    /**
     * The region is set first because setWidthKeepAspect does nothing without one, and centering
     * needs the final size.
     */
    public void setRegionAt(TextureRegion textureRegion, float width, float x, float y) {
        setRegion(textureRegion);
        setWidthKeepAspect(width);
        setCenter(x, y);
    }

    public float getWorldY() {
        return parent == null ? offsetY : parent.getWorldY() + offsetY;
    }

    public void setRegion(TextureRegion textureRegion) {
        this.region = textureRegion;
    }

    public float getAbsoluteCenterY() {
        return getWorldY() + getHeight() / 2;
    }

    public void setClipping(boolean doClip) {
        this.clipping = doClip;
    }

    /**
     * Unlike addChild, this has no duplicate check, so a node added twice is updated and drawn
     * twice.
     */
    public void addBackChild(SceneNode node) {
        backChildren.add(node);
        node.setParent(this);
    }

    /**
     * The rectangle is in bottom-up screen pixels and is read on every render and isClipped call.
     */
    public void setScissor(ScreenRect scissor) {
        this.scissor = scissor;
    }

    /**
     * Tests the touch point against the node's unscaled, unrotated world rectangle.
     */
    public boolean isTouchInside() {
        return GameUtils.containsTouch(getWorldX(), getWorldY(), getWidth(), getHeight());
    }

    public boolean isDownInside() {
        return TouchInput.isDown() && isTouchInside();
    }

    /**
     * Replaces any previous trigger, and null stops the per-update call.
     */
    public void setUpdater(Trigger updater) {
        this.updater = updater;
    }

    /**
     * Affects only renderTinted, so a disabled subtree is left out of bakes but still draws
     * through render.
     */
    public void setDrawDisabled(boolean drawDisabled) {
        this.drawDisabled = drawDisabled;
    }
}
