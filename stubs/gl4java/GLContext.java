/*
 * Stand-in for GL4Java's GLContext, which no registry serves: gets JOGL ready and, as a canvas's
 * glj, renders into a JOGL offscreen drawable of the canvas's size and reads each frame back as
 * the picture that the canvas paints.
 */
package gl4java;

import com.jogamp.opengl.GLCapabilities;
import com.jogamp.opengl.GLDrawableFactory;
import com.jogamp.opengl.GLOffscreenAutoDrawable;
import com.jogamp.opengl.GLProfile;
import com.jogamp.opengl.util.awt.AWTGLReadBufferUtil;

import java.awt.image.BufferedImage;

import gl4java.awt.GLCanvas;

public class GLContext {

    public static boolean gljNativeDebug;
    public static boolean gljClassDebug;

    private final GLCanvas canvas;
    private GLOffscreenAutoDrawable drawable;
    private AWTGLReadBufferUtil reader;
    /** The last frame read back by gljSwap. */
    public BufferedImage image;

    public GLContext(GLCanvas canvas) {
        this.canvas = canvas;
    }

    /** JOGL brings its own natives, so the folder and library names are not used. */
    public static boolean loadNativeLibraries(String dir, String libs, String extraLibs) {
        GLProfile.initSingleton();
        return GLProfile.isAvailable(GLProfile.GL2);
    }

    /** Makes the drawable, sized to the canvas, current on this thread; the argument is not used. */
    public boolean gljMakeCurrent(boolean wait) {
        int width = canvas.getWidth(), height = canvas.getHeight();
        if (drawable == null) {
            GLProfile profile = GLProfile.get(GLProfile.GL2);
            GLCapabilities caps = new GLCapabilities(profile);
            caps.setDoubleBuffered(false);
            drawable = GLDrawableFactory.getFactory(profile).createOffscreenAutoDrawable(null, caps, null, width, height);
            drawable.display(); // creates its context
            reader = new AWTGLReadBufferUtil(profile, false);
        } else if (drawable.getSurfaceWidth() != width || drawable.getSurfaceHeight() != height) {
            drawable.setSurfaceSize(width, height);
        }
        if (drawable.getContext().makeCurrent() == com.jogamp.opengl.GLContext.CONTEXT_NOT_CURRENT) {
            return false;
        }
        canvas.gl.gl = drawable.getGL().getGL2();
        canvas.gl.gl.glViewport(0, 0, width, height);
        return true;
    }

    /** Reads the finished frame back for the canvas to paint. */
    public void gljSwap() {
        image = reader.readPixelsToBufferedImage(canvas.gl.gl, true);
    }

    public void gljFree() {
        drawable.getContext().release();
    }
}
