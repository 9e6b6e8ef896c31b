package com.synoro.infoapp.framework.menuview;

/**
 * Content a view can test for items, empty and refill, as UpdateAnimator requires.
 */
interface UpdatableContent
{
    boolean hasContent();
    void clearContent();
    void updateContent();
}
