package io.wondrous.sns.data.inbox.store
