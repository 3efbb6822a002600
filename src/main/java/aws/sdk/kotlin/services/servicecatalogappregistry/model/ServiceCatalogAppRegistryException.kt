/*
 * Open class extended by the error types here. Its three constructors pass an optional message and
 * cause straight to ServiceException.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.model

import aws.smithy.kotlin.runtime.ServiceException

/** Base of every error this service throws. */
public open class ServiceCatalogAppRegistryException : ServiceException {
    public constructor() : super()

    public constructor(message: String?) : super(message)

    public constructor(message: String?, cause: Throwable?) : super(message, cause)
}
