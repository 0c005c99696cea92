/*
 * Returns every user whose ativo flag is true, each mapped with ListarUsuariosMapper. There is no
 * paging, so the whole active set is loaded at once.
 */
package br.com.qualaria.crescer.Anicrescer.service;

import br.com.qualaria.crescer.Anicrescer.controller.response.ListarUsuariosResponse;
import br.com.qualaria.crescer.Anicrescer.mapper.ListarUsuariosMapper;
import br.com.qualaria.crescer.Anicrescer.repository.UsuarioRepository;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ListarUsuariosService {

    @Autowired
    private UsuarioRepository usuarioRepository;

    public List<ListarUsuariosResponse> listar(){
        return usuarioRepository.findAllByAtivoIsTrue().stream().map(ListarUsuariosMapper::toResponse).collect(Collectors.toList());
    }
}
