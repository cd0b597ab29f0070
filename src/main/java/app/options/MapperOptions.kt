package app.options

/** The mappers' options are Coil's request options (context, size, headers...). */
typealias MapperOptions = coil.request.Options
