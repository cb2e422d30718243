/*
 * Empty FilterMapper implementation that declares no members of its own.
 */
package zb;

public final class FilterMapperImpl implements FilterMapper {
}
