/*
 * Stand-in for GL4Java's GLFunc, which no registry serves: hands the gl* calls that Flop makes
 * on to JOGL's GL2, the one of the context that the canvas made current.
 */
package gl4java;

import com.jogamp.opengl.GL2;

public class GLFunc {

    /** Set by GLContext.gljMakeCurrent; null until a context has been made current. */
    GL2 gl;

    public void glBegin(int mode) { gl.glBegin(mode); }
    public void glEnd() { gl.glEnd(); }
    public void glVertex3i(int x, int y, int z) { gl.glVertex3i(x, y, z); }
    public void glVertex3f(float x, float y, float z) { gl.glVertex3f(x, y, z); }
    public void glVertex3fv(float[] v) { gl.glVertex3fv(v, 0); }
    public void glColor3f(float r, float g, float b) { gl.glColor3f(r, g, b); }
    public void glColor3fv(float[] v) { gl.glColor3fv(v, 0); }
    public void glClear(int mask) { gl.glClear(mask); }

    /** Before any context there is nothing to set: OpenGL's own clear colour is black. */
    public void glClearColor(float r, float g, float b, float a) {
        if (gl != null) gl.glClearColor(r, g, b, a);
    }

    public void glEnable(int cap) { gl.glEnable(cap); }
    public void glDisable(int cap) { gl.glDisable(cap); }
    public void glMatrixMode(int mode) { gl.glMatrixMode(mode); }
    public void glLoadIdentity() { gl.glLoadIdentity(); }
    public void glPushMatrix() { gl.glPushMatrix(); }
    public void glPopMatrix() { gl.glPopMatrix(); }
    public void glRotatef(float angle, float x, float y, float z) { gl.glRotatef(angle, x, y, z); }
    public void glTranslatef(float x, float y, float z) { gl.glTranslatef(x, y, z); }
    public void glPolygonMode(int face, int mode) { gl.glPolygonMode(face, mode); }
    public void glPointSize(float size) { gl.glPointSize(size); }
    public void glShadeModel(int mode) { gl.glShadeModel(mode); }
    public void glCullFace(int mode) { gl.glCullFace(mode); }
    public void glFrontFace(int mode) { gl.glFrontFace(mode); }
    public void glLightModelfv(int name, float[] params) { gl.glLightModelfv(name, params, 0); }
    public void glLightModeli(int name, int param) { gl.glLightModeli(name, param); }
    public void glLightfv(int light, int name, float[] params) { gl.glLightfv(light, name, params, 0); }
    public void glMateriali(int face, int name, int param) { gl.glMateriali(face, name, param); }
    public void glMaterialfv(int face, int name, float[] params) { gl.glMaterialfv(face, name, params, 0); }
}
