/*
 * Parses an SVG file with AndroidSVG, closing the stream through try-with-resources on success and
 * failure alike; read or parse errors are logged and returned as null.
 */
package com.caldeno.mama.util;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads SVG files.
 */
public class SvgDecoder {

    /**
     * The parsed SVG, or null if the file cannot be read or parsed.
     */
    public static SVG decode(File file) {
        try (InputStream in = new FileInputStream(file)) {
            return SVG.getFromInputStream(in);
        } catch (IOException | SVGParseException e) {
            LogUtil.error(e.toString());
            return null;
        }
    }
}
