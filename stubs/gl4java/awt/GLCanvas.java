/*
 * Stand-in for GL4Java's awt.GLCanvas, which no registry serves: an AWT canvas whose painting
 * calls display(), drawn through JOGL by its glj (see gl4java.GLContext), then shows the frame.
 */
package gl4java.awt;

import gl4java.GLContext;
import gl4java.GLFunc;
import gl4java.GLUFunc;

import java.awt.Canvas;
import java.awt.Graphics;

public class GLCanvas extends Canvas {

    public GLFunc gl = new GLFunc();
    public GLUFunc glu = new GLUFunc();
    public GLContext glj = new GLContext(this);

    /** The names of the GL and GLU libraries are not used: JOGL brings its own. */
    public GLCanvas(int width, int height, String glName, String gluName) {
        setSize(width, height);
    }

    /** A drawable needs a shown canvas with an area. */
    public boolean cvsIsInit() {
        return isDisplayable() && getWidth() > 0 && getHeight() > 0;
    }

    public void display() {
    }

    public void paint(Graphics g) {
        display();
        if (glj.image != null) g.drawImage(glj.image, 0, 0, this);
    }

    /** Paints over the last frame without clearing it first, so playback does not flicker. */
    public void update(Graphics g) {
        paint(g);
    }
}
