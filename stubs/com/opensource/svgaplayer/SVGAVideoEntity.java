// Stand-in for SVGAPlayer-Android (com.github.yyued:SVGAPlayer-Android): a parsed animation (opaque here).
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
}
