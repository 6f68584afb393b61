package io.swagger.dmh.network.models
