package asd.esa.data.local.entity
