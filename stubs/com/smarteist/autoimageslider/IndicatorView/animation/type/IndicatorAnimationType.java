// Stand-in for the image slider's indicator animation names (accepted; the dots switch at once).
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
  NONE,
  COLOR,
  SCALE,
  WORM,
  SLIDE,
  FILL,
  THIN_WORM,
  DROP,
  SWAP,
  SCALE_DOWN
}
