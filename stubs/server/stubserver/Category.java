package stubserver;

/** A course category (data.json "categories"); top-level ones have parentId "-1". */
public class Category {
    public String id;
    public String name;
    public String parentId;
}
