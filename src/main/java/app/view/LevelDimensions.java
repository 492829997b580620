package app.view;

/**
 * Reports a level grid's columns and rows, cell scale and offset.
 */
public interface LevelDimensions {

    float getCellScale();

    int getColumns();

    float getOffset();

    int getRows();
}
