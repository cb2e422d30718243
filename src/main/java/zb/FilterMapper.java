package zb;

/**
 * Filter mapper bound by the database module; nothing in the app calls it yet.
 */
public interface FilterMapper {
}
