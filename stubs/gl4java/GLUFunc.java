/*
 * Stand-in for GL4Java's GLUFunc, which no registry serves: hands the glu* calls that Flop makes
 * on to JOGL's GLU, which draws with the current context.
 */
package gl4java;

import com.jogamp.opengl.glu.GLU;
import com.jogamp.opengl.glu.GLUquadric;

import java.util.HashMap;
import java.util.Map;

public class GLUFunc {

    private final GLU glu = new GLU();

    /** Quadrics are handed out as numbers, as GL4Java does, and live until gluDeleteQuadric. */
    private final Map<Long, GLUquadric> quadrics = new HashMap<>();
    private long lastQuadric;

    public void gluPerspective(double fovy, double aspect, double zNear, double zFar) {
        glu.gluPerspective(fovy, aspect, zNear, zFar);
    }

    public void gluLookAt(double eyeX, double eyeY, double eyeZ, double centerX, double centerY,
                          double centerZ, double upX, double upY, double upZ) {
        glu.gluLookAt(eyeX, eyeY, eyeZ, centerX, centerY, centerZ, upX, upY, upZ);
    }

    public long gluNewQuadric() {
        quadrics.put(++lastQuadric, glu.gluNewQuadric());
        return lastQuadric;
    }

    public void gluDeleteQuadric(long quad) { glu.gluDeleteQuadric(quadrics.remove(quad)); }

    public void gluCylinder(long quad, double base, double top, double height, int slices, int stacks) {
        glu.gluCylinder(quadrics.get(quad), base, top, height, slices, stacks);
    }

    public void gluSphere(long quad, double radius, int slices, int stacks) {
        glu.gluSphere(quadrics.get(quad), radius, slices, stacks);
    }
}
