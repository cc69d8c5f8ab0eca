/*
 * STAND-IN: replaces com.pr.commentmodule.utils.pherialize.Pherialize from the app maker's own
 * "commentmodule", which no registry serves. Written from the app's calls only; the PHP
 * serialization itself is done by the served library com.xk72:pherialize (de.ailis.pherialize).
 */
package com.pr.commentmodule.utils.pherialize;

import java.nio.charset.Charset;

/**
 * PHP serialize() for Java values, e.g. the string "héllo" in UTF-8 becomes s:6:"héllo"; (the
 * length counts bytes in the given charset).
 */
public class Pherialize {

    public static String serialize(Object object, Charset charset) {
        return de.ailis.pherialize.Pherialize.serialize(object, charset);
    }
}
