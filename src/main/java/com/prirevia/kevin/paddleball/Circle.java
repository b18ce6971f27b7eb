/*
 * Builds a radius-1 polygon mesh and its GL program, then draws it in one flat color with a matrix
 * the caller supplies. The constructor samples points around the rim and links them into a fan of
 * triangles from the first point. It packs both arrays into native-order direct buffers, then
 * compiles and links the two shaders. The vertex and index buffers, the color and the program are
 * static, so each new Circle replaces what every existing one draws with. draw binds that program,
 * feeds in the buffers and color, and issues one indexed triangle draw.
 */
package com.prirevia.kevin.paddleball;

import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class Circle {
    static float[] vertices;
    private static FloatBuffer vertexBuffer;
    private static int program;
    private static int positionHandle;
    private static int colorHandle;
    private static int mvpMatrixHandle;
    private static double segments;
    private static ShortBuffer indexBuffer;
    private static float[] color;
    private static short[] indices;
    public float[] mvpMatrix;
    protected float positionX;
    protected float positionY;
    protected float radius;
    protected float speed;

    public Circle(double prec, float radius, float speed, float[] color) {
        this.mvpMatrix = new float[16];
        this.positionX = 0.0f;
        this.positionY = 0.0f;
        this.radius = radius;
        this.speed = speed;
        this.color = new float[4];
        this.color[0] = color[0];
        this.color[1] = color[1];
        this.color[2] = color[2];
        this.color[3] = color[3];
        // segments is the number of rim points. With prec 0.5 it is 4, so vertices holds 15
        // floats: the loop fills four points and the fifth slot stays at the origin.
        segments = 2.0 / prec;
        vertices = new float[(((int) segments) + 1) * 3];
        int index = 0;
        float t = 0.0f;
        // t runs over [0, 2) in steps of prec and is multiplied by pi, so every point lies on the
        // radius-1 circle; prec 0.5 gives angles of 0, 90, 180 and 270 degrees.
        while (t < 2.0f) {
            vertices[index] = (float) Math.cos(3.1415926d * ((double) t));
            vertices[index + 1] = (float) Math.sin(3.1415926d * ((double) t));
            vertices[index + 2] = 0.0f;
            index += 3;
            t = (float) (((double) t) + prec);
        }
        indices = new short[(((int) segments) * 3)];
        index = 0;
        // Triangle i joins rim points i, 0 and i+1, fanning out from point 0. For segments 4 it
        // writes (1,0,2), (2,0,3) and (3,0,4), and the last three index slots keep their default
        // 0.
        for (int i = 1; ((double) i) < segments; i++) {
            indices[index] = (short) i;
            indices[index + 1] = (short) 0;
            indices[index + 2] = (short) (i + 1);
            index += 3;
        }
        Matrix.setIdentityM(this.mvpMatrix, 0);
        // Each float takes four bytes. GL reads these buffers from position 0, so the position is
        // reset after each put.
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(vertices.length * 4);
        byteBuffer.order(ByteOrder.nativeOrder());
        vertexBuffer = byteBuffer.asFloatBuffer();
        vertexBuffer.put(vertices);
        vertexBuffer.position(0);
        ByteBuffer byteBuffer2 = ByteBuffer.allocateDirect(indices.length * 2);
        byteBuffer2.order(ByteOrder.nativeOrder());
        indexBuffer = byteBuffer2.asShortBuffer();
        indexBuffer.put(indices);
        indexBuffer.position(0);
        // This must run on the GL thread with a current context.
        int vertexShader = GameRenderer.compileShader(GLES20.GL_VERTEX_SHADER, "uniform mat4 uMVPMatrix;attribute vec4 vPosition;void main() {  gl_Position = uMVPMatrix * vPosition;}");
        int fragmentShader = GameRenderer.compileShader(GLES20.GL_FRAGMENT_SHADER, "precision mediump float;uniform vec4 vColor;void main() {  gl_FragColor = vColor;}");
        Circle.program = GLES20.glCreateProgram();

        // Add shaders to OpenGL program
        GLES20.glAttachShader(Circle.program, vertexShader);
        GLES20.glAttachShader(Circle.program, fragmentShader);
        GLES20.glLinkProgram(Circle.program);
    }

    /**
     * Draws with the matrix passed in, not the mvpMatrix field, which the constructor only sets to
     * identity. The attribute array is disabled after the draw so it is not left enabled for other
     * drawing.
     */
    public void draw(float[] mvpmatrix) {
        GLES20.glUseProgram(program);
        // Handles are looked up again on every draw from the shared static program.
        positionHandle = GLES20.glGetAttribLocation(program, "vPosition");
        GLES20.glEnableVertexAttribArray(positionHandle);
        // Stride 12 is 3 floats × 4 bytes.
        GLES20.glVertexAttribPointer(positionHandle, 3, GLES20.GL_FLOAT, false, 12, vertexBuffer);
        colorHandle = GLES20.glGetUniformLocation(program, "vColor");
        GLES20.glUniform4fv(colorHandle, 1, color, 0);
        mvpMatrixHandle = GLES20.glGetUniformLocation(program, "uMVPMatrix");
        GameRenderer.checkGlError("glGetUniformLocation");
        // Apply the projection and view transformation
        GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, mvpmatrix, 0);
        GameRenderer.checkGlError("glUniformMatrix4fv");
        // GL_UNSIGNED_SHORT matches the short index array.
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, indices.length, GLES20.GL_UNSIGNED_SHORT, indexBuffer);
        GLES20.glDisableVertexAttribArray(positionHandle);
    }
}
