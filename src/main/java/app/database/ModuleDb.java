package app.database;

/**
 * Module embedded in ArticleDb as module_id and module_name.
 */
public final class ModuleDb {

    private final int id;

    private final String name;

    /**
     * Neither id nor name is checked, so a null name is accepted.
     */
    public ModuleDb(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }
}
