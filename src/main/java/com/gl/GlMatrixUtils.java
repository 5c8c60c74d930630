/*
 * Shared OpenGL helpers: a 4x4 identity matrix filled once at class load, and a copy of a float
 * array into a direct, native-order FloatBuffer ready to read.
 */
package com.gl;

import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class GlMatrixUtils {

	public static final float[] identityMatrix = new float[16];

	static {
		Matrix.setIdentityM(identityMatrix, 0);
	}

	public static FloatBuffer toFloatBuffer(float[] vs) {
		// Four bytes per float, so a 16-element matrix needs 64 bytes.
		ByteBuffer byteBuffer = ByteBuffer.allocateDirect(vs.length * 4);
		byteBuffer.order(ByteOrder.nativeOrder());
		FloatBuffer toFloatBuffer = byteBuffer.asFloatBuffer();
		toFloatBuffer.put(vs);
		// Rewinds the buffer so readers start at element 0 rather than after the copied data.
		toFloatBuffer.position(0);
		return toFloatBuffer;
	}
}
