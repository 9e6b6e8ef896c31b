/*
 * Mutable height and width pair, filled in pixels by ImageDownloader.
 */
package com.synoro.infoapp.framework.image;

class Dimensions {
    int height;

    int width;

    Dimensions() {
    }
}
