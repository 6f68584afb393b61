// Stand-in for Flashbar's com.andrognito.flashbar.anim.FlashAnimBarBuilder (Flashbar is not served
// here): only its Type and Direction enums are used (FlashbarEnumMappings); the stand-in bar does
// not animate.
package com.andrognito.flashbar.anim;

public class FlashAnimBarBuilder {
    public enum Type { ENTER, EXIT }

    public enum Direction { LEFT, RIGHT }

    private FlashAnimBarBuilder() {
    }
}
