package com.aa.swipe.v3.security.domain.repo

/** The default repository (SecurityProviderRepositoryImpl) that SecurityModule falls back to. */
interface SecurityProviderRepository : SecurityProviderRepository2
