/*
 * Byte grid addressed by column x and row y and stored as cells[y][x]. setFlag writes 1 or 0,
 * setCell writes any int cut down to a byte, and toString prints the grid row by row.
 */
package app.util.matrix;

public final class BitMatrix {

  public final byte[][] cells;
  public final int width;
  public final int height;

  public BitMatrix(int width, int height) {
    // Rows come first, so an x or y out of range throws ArrayIndexOutOfBoundsException.
    this.cells = new byte[height][width];
    this.width = width;
    this.height = height;
  }

  public final byte getCell(int x, int y) {
    return this.cells[y][x];
  }

  public final void setCell(int x, int y, int value) {
    // The int is narrowed to a byte, so 257 stores 1 and 255 stores -1.
    this.cells[y][x] = (byte) value;
  }

  public final void setFlag(int x, int y, boolean set) {
    this.cells[y][x] = (byte) (set ? 1 : 0);
  }

  // Cells holding anything other than 0 or 1 print as blanks.
  public String toString() {
    // Reserves two characters per cell plus two more; a 3-by-2 matrix reserves 14, which is 12 for
    // its cells and 2 for its two newlines.
    StringBuilder sb = new StringBuilder((this.width * 2 * this.height) + 2);
    int rows = this.height;
    for (int y = 0; y < rows; y++) {
      int columns = this.width;
      for (int x = 0; x < columns; x++) {
        byte cell = this.cells[y][x];
        if (cell != 0) {
          if (cell != 1) {
            sb.append("  ");
          } else {
            sb.append(" 1");
          }
        } else {
          sb.append(" 0");
        }
      }
      sb.append('\n');
    }
    return sb.toString();
  }
}
