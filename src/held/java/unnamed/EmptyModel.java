package unnamed;

/**
 * Adds no fields or behavior beyond BaseModel.
 */
public class EmptyModel extends BaseModel {
}
