package io.github.lorrenor;

/**
 * Class type according to file structure
 * 
 */
public enum LorrenorType {
  /**
   * Reordering these constants changes their ordinal() values.
   */
  OBJECT_FILE,
  SINGLE_FILE,
  MULTIPLE_FILES
}
