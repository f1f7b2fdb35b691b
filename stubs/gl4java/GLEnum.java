/*
 * Stand-in for GL4Java's GLEnum, which no registry serves: the OpenGL constants that Flop uses,
 * with the values of JOGL's GL and GL2.
 */
package gl4java;

import com.jogamp.opengl.GL;
import com.jogamp.opengl.GL2;

/**
 * Declares only the constants listed here, unlike GL4Java's GLEnum, which declares the full OpenGL
 * set.
 */
public interface GLEnum {
    int GL_POINTS = GL.GL_POINTS;
    int GL_LINES = GL.GL_LINES;
    int GL_TRIANGLES = GL.GL_TRIANGLES;
    int GL_FRONT = GL.GL_FRONT;
    int GL_BACK = GL.GL_BACK;
    int GL_FRONT_AND_BACK = GL.GL_FRONT_AND_BACK;
    int GL_FILL = GL2.GL_FILL;
    int GL_LINE = GL2.GL_LINE;
    int GL_LIGHTING = GL2.GL_LIGHTING;
    int GL_LIGHT0 = GL2.GL_LIGHT0;
    int GL_DIFFUSE = GL2.GL_DIFFUSE;
    int GL_AMBIENT = GL2.GL_AMBIENT;
    int GL_POSITION = GL2.GL_POSITION;
    int GL_SHININESS = GL2.GL_SHININESS;
    int GL_DITHER = GL.GL_DITHER;
    int GL_SMOOTH = GL2.GL_SMOOTH;
    int GL_LIGHT_MODEL_AMBIENT = GL2.GL_LIGHT_MODEL_AMBIENT;
    int GL_LIGHT_MODEL_LOCAL_VIEWER = GL2.GL_LIGHT_MODEL_LOCAL_VIEWER;
    int GL_CCW = GL.GL_CCW;
    int GL_COLOR_BUFFER_BIT = GL.GL_COLOR_BUFFER_BIT;
    int GL_DEPTH_BUFFER_BIT = GL.GL_DEPTH_BUFFER_BIT;
    int GL_PROJECTION = GL2.GL_PROJECTION;
    int GL_MODELVIEW = GL2.GL_MODELVIEW;
    int GL_LINE_SMOOTH = GL.GL_LINE_SMOOTH;
}
