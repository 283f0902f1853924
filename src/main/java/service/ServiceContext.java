package service;

/**
 * Context of a service, handed to app.zenrorel.model.ItemListHolder.
 */
public interface ServiceContext {
}
