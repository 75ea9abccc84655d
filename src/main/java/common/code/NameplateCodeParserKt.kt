package common.code
