package app.numberlist.csv;

/**
 * What the import dialog hands to CsvImportTask: the new list's name, the file and its separator.
 */
public class CsvImportRequest {
    public String listName;
    public char separator;
    public String filePath;
}
