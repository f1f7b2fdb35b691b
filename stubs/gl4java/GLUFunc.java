/*
 * Stand-in for GL4Java's GLUFunc, which no registry serves: hands the glu* calls that Flop makes
 * on to JOGL's GLU, which draws with the current context.
 */
package gl4java;

import com.jogamp.opengl.glu.GLU;
import com.jogamp.opengl.glu.GLUquadric;

public class GLUFunc {

    private final GLU glu = new GLU();

    public void gluPerspective(double fovy, double aspect, double zNear, double zFar) {
        glu.gluPerspective(fovy, aspect, zNear, zFar);
    }

    public void gluLookAt(double eyeX, double eyeY, double eyeZ, double centerX, double centerY,
                          double centerZ, double upX, double upY, double upZ) {
        glu.gluLookAt(eyeX, eyeY, eyeZ, centerX, centerY, centerZ, upX, upY, upZ);
    }

    public GLUquadric gluNewQuadric() { return glu.gluNewQuadric(); }

    public void gluCylinder(GLUquadric quad, double base, double top, double height, int slices, int stacks) {
        glu.gluCylinder(quad, base, top, height, slices, stacks);
    }

    public void gluSphere(GLUquadric quad, double radius, int slices, int stacks) {
        glu.gluSphere(quad, radius, slices, stacks);
    }
}
